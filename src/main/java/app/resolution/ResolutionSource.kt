package app.resolution

/** The ResolutionSource the DI's app module serves (`AppModule2`); no file reads a member of it. */
class ResolutionSource
