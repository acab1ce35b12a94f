package app.handlers

/** The type the DI (app.modules.ModuleLambda) binds the event handler as; no caller reads a member through it. */
interface EventHandler
