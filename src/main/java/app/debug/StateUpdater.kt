package app.debug

import app.flow12.SettingStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Writes a settings switch's new value into its flow ([SettingsItemFactory.switchItem] builds kind
 * 1, the only kind the tree makes): a MutableStateFlow, or the settable [SettingStateFlow] a
 * preference is (the data-consent screen's switches).
 */
class StateUpdater(val flow: StateFlow<Boolean>, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        when (flow) {
            is MutableStateFlow -> flow.value = value
            else -> (flow as SettingStateFlow).value = value
        }
    }
}
