package app.artist

import app.navigation.ConfigUpdate

/**
 * A click that opens the screen of [argument]: kind 0 from the registry's per-argument cache, kind 1
 * from the debug menu's screen shortcuts.
 */
internal class PayloadAction(val registry: ScreenRegistry, val argument: ConfigUpdate, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0, 1 -> registry.paywallLauncher.navigate(argument)
            else -> error("PayloadAction kind $kind is not written: no caller in the tree uses it")
        }
    }
}
