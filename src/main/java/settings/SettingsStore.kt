package settings

import android.content.SharedPreferences
import app.prefs.PreferencesHolder

/**
 * A settings store over one backend, as the DI builds it (ModuleDefinition kinds 2, 12, 14-17): a named
 * in-memory store, wrapped SharedPreferences, or the SharedPreferences themselves.
 */
class SettingsStore private constructor(
    val name: String?,
    val holder: PreferencesHolder?,
    val preferences: SharedPreferences?,
) {
    constructor(name: String) : this(name, null, null)
    constructor(holder: PreferencesHolder) : this(null, holder, null)
    constructor(preferences: SharedPreferences) : this(null, null, preferences)
}
