package app.remoteconfig

/** The RemoteConfigSource the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class RemoteConfigSource(val parameters: Any)
