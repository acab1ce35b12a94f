/*
 * Reads and writes String settings on a SettingsBackend whose kind decides how its data and target
 * fields are cast. A read falls back to the default when the key is missing or the store returns
 * null. A write updates the store, and for kinds 0 and 1 it then reports the changed key to
 * listeners.
 */
package app.settings6

import android.content.SharedPreferences
import app.prefs.PreferencesHolder

// kind selects the store: 0 is an in-memory map with listeners, 1 a preferences holder, anything else plain SharedPreferences
data object StringSettingsAccessor : SettingsAccessor<String>() {
    override fun getStoredValue(settings: SettingsBackend, key: String, defaultValue: String): String {
        return when (settings.kind) {
            0 -> (settings.data as LinkedHashMap<String, String>)[key] ?: defaultValue
            // getString's result is nullable on the Kotlin side, so the elvis guarantees a
            // non-null String.
            1 -> (settings.data as PreferencesHolder).prefs.getString(key, defaultValue) ?: defaultValue
            else -> (settings.target as SharedPreferences).getString(key, defaultValue) ?: defaultValue
        }
    }

    override fun putStoredValue(settings: SettingsBackend, key: String, value: String) {
        when (settings.kind) {
            0 -> {
                (settings.data as LinkedHashMap<String, String>)[key] = value
                // Callbacks run synchronously after the map is updated, in the set's insertion
                // order, so each one already sees the new value.
                for (callback in settings.target as LinkedHashSet<*>) {
                    (callback as PreferenceChangeCallback).onPreferenceChanged(settings, key)
                }
            }
            1 -> {
                val holder = settings.data as PreferencesHolder
                val editor = holder.prefs.edit().putString(key, value)
                // commit writes synchronously; apply queues the write in the background. Either
                // way, listeners are told afterwards.
                if (holder.commit) {
                    editor.commit()
                } else {
                    editor.apply()
                }
                settings.notifyListeners(key)
            }
            else -> {
                // This branch edits SharedPreferences directly and notifies no backend listeners.
                val prefs = settings.target as SharedPreferences
                val editor = prefs.edit()
                editor.putString(key, value)
                editor.apply()
            }
        }
    }
}
