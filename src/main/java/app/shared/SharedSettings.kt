package app.shared

import app.preferences.PreferencesStore

/** The SharedSettings the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class SharedSettings(val store: PreferencesStore)
