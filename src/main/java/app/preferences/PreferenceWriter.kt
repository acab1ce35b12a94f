/*
 * Write callback that maps a new value and stores it in the data store under the key it is given,
 * through the type handler's putStoredValue. Every id branch, and else, makes the same call, so
 * ids 0, 1 and 2 used by the stores behave alike.
 */
package app.preferences

import app.settings6.SettingsBackend
import app.flow12.SettingFlow
import app.settings6.SettingsAccessor

/**
 * The mapper may return null, and that null goes to putStoredValue as is.
 */
class PreferenceWriter(private val dataStore : SettingsBackend, private val type : SettingsAccessor<Any?>, private val mapper : (Any) -> Any?, flow : SettingFlow, private val id : Int) : (String, Any) -> Unit {
    override fun invoke(preferenceKey: String, newValue: Any) {
        when (id) {
            // For example, with the identity mapper, key k and value 5, this stores 5 under k.
            0 -> type.putStoredValue(dataStore, preferenceKey, mapper(newValue))
            1 -> type.putStoredValue(dataStore, preferenceKey, mapper(newValue))
            2 -> type.putStoredValue(dataStore, preferenceKey, mapper(newValue))
            3 -> type.putStoredValue(dataStore, preferenceKey, mapper(newValue))
            4 -> type.putStoredValue(dataStore, preferenceKey, mapper(newValue))
            5 -> type.putStoredValue(dataStore, preferenceKey, mapper(newValue))
            6 -> type.putStoredValue(dataStore, preferenceKey, mapper(newValue))
            7 -> type.putStoredValue(dataStore, preferenceKey, mapper(newValue))
            else -> type.putStoredValue(dataStore, preferenceKey, mapper(newValue))
        }
    }
}
