package prefs

import app.flow12.SettingFlow
import app.settings6.CallbackSettingsListener
import app.settings6.SettingsAccessor
import app.settings6.SettingsBackend
import kotlinx.coroutines.flow.MutableStateFlow
import model.SettingValue
import stored.readStoredValue

/**
 * A flow of one setting's value. Bound to a [backend], it starts from the value stored there (the
 * setting's default while the key is missing) and follows every change of the key that
 * [listener] reports. Unbound (null backend), it starts from the setting's value and changes only
 * when a value is emitted to it.
 */
fun settingFlow(
    setting: SettingValue,
    handler: SettingsAccessor<Any?>,
    backend: SettingsBackend?,
    listener: CallbackSettingsListener,
): SettingFlow {
    val key = setting.key
    val start = if (backend != null && backend.contains2(key)) {
        readStoredValue(setting, handler, backend, key)
    } else {
        setting.defaultValue()
    }
    val flow = SettingFlow(MutableStateFlow(start))
    if (backend != null) {
        // The listener runs at most one callback per key: the latest flow bound to the key wins.
        listener.callbacks[key] = {
            flow.value = readStoredValue(setting, handler, backend, key)
        }
    }
    return flow
}
