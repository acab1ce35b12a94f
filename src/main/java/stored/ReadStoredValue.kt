package stored

import app.settings6.SettingsAccessor
import app.settings6.SettingsBackend
import model.SettingValue

/**
 * The value [backend] holds under [key], read through [handler]; [setting]'s value stands in for
 * it where the backend holds none.
 */
fun readStoredValue(setting: SettingValue, handler: SettingsAccessor<Any?>, backend: SettingsBackend, key: String): Any? =
    handler.getStoredValue(backend, key, setting.defaultValue())
