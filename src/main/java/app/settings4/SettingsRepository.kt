package app.settings4

/** The SettingsRepository the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class SettingsRepository(val deviceInfo: DeviceInfo)
