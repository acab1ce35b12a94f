package app.debug

import app.store.StoreLauncher

/** The debug menu's review request: it opens the app's page in the store, where reviews are left. */
class ReviewPrompter(val storeLauncher: StoreLauncher) {
    fun requestReview() {
        storeLauncher.openAppStore()
    }
}
