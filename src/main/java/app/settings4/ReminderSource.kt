package app.settings4

/**
 * The role of a settings source the DI hands out per process (a default-process and a
 * service-process source); [SettingsEntries] is the one that registers the string settings.
 * Its callers use no member of it.
 */
interface ReminderSource
