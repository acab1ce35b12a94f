package app.prefs

import android.content.SharedPreferences

/**
 * Wraps SharedPreferences for a settings backend; [commit] picks a blocking write over an
 * asynchronous one for every put.
 */
class PreferencesHolder @JvmOverloads constructor(
    val prefs: SharedPreferences,
    val commit: Boolean = false,
) {
    fun putBoolean(key: String, value: Boolean) = write(prefs.edit().putBoolean(key, value))

    fun putInt(key: String, value: Int) = write(prefs.edit().putInt(key, value))

    fun putLong(key: String, value: Long) = write(prefs.edit().putLong(key, value))

    fun putFloat(key: String, value: Float) = write(prefs.edit().putFloat(key, value))

    private fun write(editor: SharedPreferences.Editor) {
        if (commit) editor.commit() else editor.apply()
    }
}
