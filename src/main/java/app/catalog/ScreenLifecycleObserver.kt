package app.catalog

/** The type the DI (app.modules.ModuleLambda) binds the screen lifecycle observer as; no caller reads a member through it. */
interface ScreenLifecycleObserver
