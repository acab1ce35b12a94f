package app.settings3

/** The settings' defaults the DI serves as one object (`ServiceDefinition` kind 15). */
object SettingsDefaults
