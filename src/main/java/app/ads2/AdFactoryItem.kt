package app.ads2

/** The type the DI (app.modules.ModuleLambda) binds the ad factory item as; no caller reads a member through it. */
interface AdFactoryItem
