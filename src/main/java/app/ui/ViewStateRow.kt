package app.ui

import app.home.onboarding.HomeOnboardingViewModel

/**
 * A view-state callback of [owner], by [kind]: 21 is the home onboarding sheet's dismissal, which
 * takes the sheet off the global overlay.
 */
class ViewStateRow(val owner: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> (owner as HomeOnboardingViewModel).globalOverlayManager.reset()
            else -> error("ViewStateRow kind $kind is not written: no caller in the tree uses it")
        }
    }
}
