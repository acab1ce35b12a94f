package app.model

import app.settings3.SettingFlowRegistry

/**
 * A debug switch's checked-change handler: kind 2 (the debug menu's "Force debug billing manager")
 * writes the new value into the debug billing flag.
 */
class DebugActionHandler(val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        SettingFlowRegistry.debugBillingFlow.value = checked
    }
}
