package app.remotesettings

/** The remote settings source served by the DI (DependencyProvider 27). */
interface RemoteSettingsSource
