/*
 * Reads and writes Int settings on a SettingsBackend, branching on its kind: 0 uses the in-memory
 * map, 1 the PreferencesHolder, and any other kind the SharedPreferences.
 */
package app.settings6

import android.content.SharedPreferences
import app.prefs.PreferencesHolder

data object IntSettingsAccessor : SettingsAccessor<Any?>() {

    override fun getStoredValue(settings: SettingsBackend, key: String, defValue: Any?): Int {
        // Any Number is accepted as the default and is converted with toInt.
        defValue as Number
        return when(settings.kind){
            // An absent key yields the default, but a stored value must be an Int, since a Long or
            // Float fails the cast.
            0 -> (settings.data as LinkedHashMap<String, Any>)[key] as Int? ?: defValue.toInt()
            1 -> (settings.data as PreferencesHolder).prefs.getInt(key, defValue.toInt())
            else -> (settings.target as SharedPreferences).getInt(key, defValue.toInt())
        }
    }

    override fun putStoredValue(settings: SettingsBackend, key: String, value: Any?) {
        // Fractions are truncated on write, so a value of 3.9 is stored as 3.
        value as Number
        when(settings.kind){
            0 -> {
                (settings.data as LinkedHashMap<String, Any>)[key] = value.toInt()
                for (tag in (settings.target as LinkedHashSet<PreferenceChangeCallback>)) {
                    tag.onPreferenceChanged(settings, key)
                }
            }
            1 -> {
                (settings.data as PreferencesHolder).putInt(key, value.toInt())
                settings.notifyListeners(key)
            }
            else -> (settings.target as SharedPreferences).edit().putInt(key, value.toInt()).apply()
        }
    }

}
