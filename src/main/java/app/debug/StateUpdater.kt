package app.debug

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Writes a settings switch's new value into its flow ([SettingsItemFactory.switchItem] builds kind
 * 1, the only kind the tree makes).
 */
class StateUpdater(val flow: MutableStateFlow<Boolean>, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        flow.value = value
    }
}
