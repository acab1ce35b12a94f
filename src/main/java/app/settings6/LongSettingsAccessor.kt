/*
 * Reads and writes Long settings on a SettingsBackend, branching on its kind: 0 uses the in-memory
 * map, 1 the PreferencesHolder, and any other kind the SharedPreferences.
 */
package app.settings6

import android.content.SharedPreferences
import app.prefs.PreferencesHolder

data object LongSettingsAccessor : SettingsAccessor<Any?>() {

    override fun getStoredValue(settings: SettingsBackend, key: String, defValue: Any?): Long {
        defValue as Number
        return when(settings.kind){
            // An absent key yields the default, but a stored value must be a Long, so an Int put
            // in the map by another accessor fails the cast.
            0 -> (settings.data as LinkedHashMap<String, Any>)[key] as Long? ?: defValue.toLong()
            1 -> (settings.data as PreferencesHolder).prefs.getLong(key, defValue.toLong())
            else -> (settings.target as SharedPreferences).getLong(key, defValue.toLong())
        }
    }

    override fun putStoredValue(settings: SettingsBackend, key: String, value: Any?) {
        // Any Number is accepted and converted with toLong, so 2.7 is stored as 2.
        value as Number
        when(settings.kind){
            0 -> {
                (settings.data as LinkedHashMap<String, Any>)[key] = value.toLong()
                for (tag in (settings.target as LinkedHashSet<PreferenceChangeCallback>)) {
                    tag.onPreferenceChanged(settings, key)
                }
            }
            1 -> {
                (settings.data as PreferencesHolder).putLong(key, value.toLong())
                settings.notifyListeners(key)
            }
            else -> (settings.target as SharedPreferences).edit().putLong(key, value.toLong()).apply()
        }
    }

}
