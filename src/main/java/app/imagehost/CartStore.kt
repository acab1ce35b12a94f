package app.imagehost

/** The CartStore the DI serves as one object (`ModuleDefinitions` kind 16, the app module); no file reads a member of it. */
object CartStore
