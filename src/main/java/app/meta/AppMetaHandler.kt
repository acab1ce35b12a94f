package app.meta

import app.store.StoreLauncher

/**
 * An action over the store launcher that switches on [kind]. Kind 2 (the profile screen's system
 * navigator) opens the app's page in the store.
 */
class AppMetaHandler(private val launcher: StoreLauncher, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            2 -> launcher.openAppStore()
            else -> throw IllegalStateException("AppMetaHandler kind $kind is not built")
        }
    }
}
