package app.resolution

/** The ResolutionProvider the DI's app module serves (`AppModule2`); no file reads a member of it. */
class ResolutionProvider
