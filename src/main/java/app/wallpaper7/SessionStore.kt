package app.wallpaper7

/** What [SettingsViewModel] is bound as; nothing reads a member. */
interface SessionStore
