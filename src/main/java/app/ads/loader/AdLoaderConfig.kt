package app.ads.loader

/** The type the DI (app.modules.ModuleLambda) binds the ad loader configuration as; no caller reads a member through it. */
interface AdLoaderConfig
