/*
 * Maps float settings onto the backend's float getter and setter, taking any Number and converting
 * it with toFloat.
 */
package app.settings6


data object FloatSettingsAccessor : SettingsAccessor<Any?>() {

    override fun getStoredValue(settings: SettingsBackend, key: String, defValue: Any?): Float {
        defValue as Number
        return settings.getFloat2(key, defValue.toFloat())
    }

    override fun putStoredValue(settings: SettingsBackend, key: String, value: Any?) {
        value as Number
        settings.putFloat2(key, value.toFloat())
    }

}
