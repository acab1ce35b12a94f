package app.handlers

import kotlinx.coroutines.flow.StateFlow

/**
 * A settings switch's checked-change callback: kind 3 (the one [app.debug.SettingsItemFactory]
 * builds) hands the new value to the switch's updater.
 */
class ClickHandler(val kind: Int, val flow: StateFlow<Boolean>, val updater: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        updater(checked)
    }
}
