package app.hosts

/** The HostResolver the DI's app module serves (`AppModule2`); no file reads a member of it. */
class HostResolver
