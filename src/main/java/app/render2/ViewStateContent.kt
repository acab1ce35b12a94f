package app.render2

/** The type the DI (app.modules.ModuleLambda) binds the view state content as; no caller reads a member through it. */
interface ViewStateContent
