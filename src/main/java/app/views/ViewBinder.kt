package app.views

/** The type the DI (app.modules.ModuleLambda) binds the view binder as; no caller reads a member through it. */
interface ViewBinder
