package app.render2

/** The type the DI (app.modules.ModuleLambda) binds the state registry as; no caller reads a member through it. */
interface StateRegistry
