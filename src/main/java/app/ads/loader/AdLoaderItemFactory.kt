package app.ads.loader

/** The type the DI (app.modules.ModuleLambda) binds the ad loader item factory as; no caller reads a member through it. */
interface AdLoaderItemFactory
