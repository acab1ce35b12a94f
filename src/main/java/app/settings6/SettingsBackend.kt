/*
 * Wraps one of three stores behind a kind tag: 0 is an in-memory map, 1 a PreferencesHolder and 2
 * a SharedPreferences. The meaning of data and target depends on kind, and this class and the
 * accessors cast them to match, so the constructors set the pairs consistently. Writes on kinds 0
 * and 1 notify the listener set explicitly. For kind 2 each listener is wrapped in a forwarder
 * registered with SharedPreferences, which reports changes itself.
 */
package app.settings6

import android.content.SharedPreferences
import app.prefs.PreferencesHolder

class SettingsBackend {
    /**
     * Set once by the constructor and never changed; every method branches on it before casting
     * data or target.
     */
    val kind: Int
    val target: Any
    val data: Any

    constructor(prefs: PreferencesHolder) {
        kind = 1
        data = prefs
        target = LinkedHashSet<PreferenceChangeCallback>()
    }

    constructor(prefs: SharedPreferences) {
        kind = 2
        target = prefs
        // SharedPreferences holds its listeners only weakly, so this map keeps each forwarder
        // strongly reachable and returns the same one when a listener is added again.
        data = LinkedHashMap<PreferenceChangeCallback, Any>()
    }

    // In-memory backend; the tag is not kept.
    constructor(tag: String) {
        kind = 0
        data = LinkedHashMap<String, Any>()
        target = LinkedHashSet<PreferenceChangeCallback>()
    }

    fun contains2(key: String): Boolean {
        return when (kind) {
            0 -> (data as LinkedHashMap<String, Any>).contains(key)
            1 -> (data as PreferencesHolder).prefs.contains(key)
            else -> (target as SharedPreferences).contains(key)
        }
    }

    fun getFloat2(key: String, defValue: Float): Float {
        return when (kind) {
            // An absent key yields the default, while a non-Float value under the key fails the
            // cast.
            0 -> (data as LinkedHashMap<String, Any>)[key] as Float? ?: defValue
            1 -> (data as PreferencesHolder).prefs.getFloat(key, defValue)
            else -> (target as SharedPreferences).getFloat(key, defValue)
        }
    }

    fun putFloat2(key: String, value: Float) {
        when (kind) {
            0 -> {
                (data as LinkedHashMap<String, Any>)[key] = value
                for (tag in (target as LinkedHashSet<PreferenceChangeCallback>)) {
                    tag.onPreferenceChanged(this, key)
                }
            }
            1 -> {
                (data as PreferencesHolder).putFloat(key, value)
                notifyListeners(key)
            }
            else -> (target as SharedPreferences).edit().putFloat(key, value).apply()
        }
    }

    fun notifyListeners(key: String) {
        // The loop walks a copy of the set, so listeners may add or remove listeners during
        // dispatch.
        for (tag in (target as LinkedHashSet<PreferenceChangeCallback>).toSet()) {
            tag.onPreferenceChanged(this, key)
        }
    }

    fun addListener(listener: PreferenceChangeCallback) {
        when (kind) {
            // Adding a listener that is already in the set changes nothing, so it is called only
            // once per change.
            0 -> (target as LinkedHashSet<PreferenceChangeCallback>).add(listener)
            1 -> (target as LinkedHashSet<PreferenceChangeCallback>).add(listener)
            else -> (target as SharedPreferences).registerOnSharedPreferenceChangeListener(
                (data as LinkedHashMap<PreferenceChangeCallback, Any>).getOrPut(listener) {
                    PreferenceChangeForwarder(listener, this)
                } as SharedPreferences.OnSharedPreferenceChangeListener
            )
        }
    }
}
