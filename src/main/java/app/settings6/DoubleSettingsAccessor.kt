/*
 * Keeps double settings in the backend's float slots, so values are narrowed: storing 0.1 reads
 * back as 0.10000000149011612.
 */
package app.settings6


data object DoubleSettingsAccessor : SettingsAccessor<Any?>() {
    override fun getStoredValue(settings: SettingsBackend, key: String, defValue: Any?): Double {
        defValue as Number
        return settings.getFloat2(key, defValue.toDouble().toFloat()).toDouble()
    }

    override fun putStoredValue(settings: SettingsBackend, key: String, value: Any?) {
        value as Number
        settings.putFloat2(key, value.toDouble().toFloat())
    }

}
