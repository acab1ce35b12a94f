package app.settings4

/** The CacheSettingsReader the DI's app module serves (`AppModule2`); no file reads a member of it. */
class CacheSettingsReader
