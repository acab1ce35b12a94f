package app.settings3

/**
 * The settings' job queue as the DI hands it to [app.debug.SettingsItemFactory] (its 16th
 * argument); the debug actions only check that it is there.
 */
class JobQueue
