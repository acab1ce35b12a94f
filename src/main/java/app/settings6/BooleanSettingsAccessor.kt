/*
 * Reads and writes boolean settings on a SettingsBackend, branching on its kind: 0 uses the
 * in-memory map, 1 the PreferencesHolder, and any other kind the SharedPreferences.
 */
package app.settings6

import android.content.SharedPreferences
import app.prefs.PreferencesHolder

data object BooleanSettingsAccessor : SettingsAccessor<Any?>() {
    override fun getStoredValue(settings: SettingsBackend, key: String, defValue: Any?): Boolean {
        // Throws ClassCastException unless the default is a Boolean.
        defValue as Boolean
        return when (settings.kind) {
            // A missing key yields the default, but a value of another type stored under the key
            // fails the cast.
            0 -> (settings.data as LinkedHashMap<String, Any>)[key] as Boolean? ?: defValue
            1 -> (settings.data as PreferencesHolder).prefs.getBoolean(key, defValue)
            else -> (settings.target as SharedPreferences).getBoolean(key, defValue)
        }
    }

    override fun putStoredValue(settings: SettingsBackend, key: String, value: Any?) {
        value as Boolean
        when (settings.kind) {
            // The in-memory store has no change mechanism of its own, so each registered callback
            // is told here.
            0 -> {
                (settings.data as LinkedHashMap<String, Any>)[key] = value
                for (tag in (settings.target as LinkedHashSet<PreferenceChangeCallback>)) {
                    tag.onPreferenceChanged(settings, key)
                }
            }
            1 -> {
                (settings.data as PreferencesHolder).putBoolean(key, value)
                settings.notifyListeners(key)
            }
            else -> (settings.target as SharedPreferences).edit().putBoolean(key, value).apply()
        }
    }
}
