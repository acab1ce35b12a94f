package app.views

/** The type the DI (app.modules.ModuleLambda) binds the root view as; no caller reads a member through it. */
interface Root
