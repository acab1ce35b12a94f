package app.watch

/** The ResourceWatcher the DI's app module serves (`AppModule2`); no file reads a member of it. */
class ResourceWatcher
