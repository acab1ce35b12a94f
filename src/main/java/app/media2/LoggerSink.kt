package app.media2

/** The type the DI (app.modules.ModuleLambda) binds the logger sink as; no caller reads a member through it. */
interface LoggerSink
