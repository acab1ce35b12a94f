package app.config

/**
 * Role under which the settings schema is handed to the readers that cast it back to
 * `SettingsSchema` (the history manager's store); it declares no members of its own.
 */
interface ConfigSourceListener
