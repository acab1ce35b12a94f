package app.debug

import app.navigation.DebugSettingsScreenArgument

/**
 * A debug-menu command run from a row or a dialog button: kind 0 is "Force sign out" (the factory
 * holds no account to sign out of, so it does nothing), kind 1 opens the debug settings screen and
 * kind 2 resets all.
 */
class DebugCommand(val viewModel: SettingsItemFactory, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {}
            1 -> viewModel.paywallLauncher.navigate(DebugSettingsScreenArgument.INSTANCE)
            else -> viewModel.debugActions.resetAll()
        }
    }
}
