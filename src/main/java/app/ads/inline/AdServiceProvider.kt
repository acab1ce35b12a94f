package app.ads.inline

/** The type the DI (app.modules.ModuleLambda) binds the ad service provider as; no caller reads a member through it. */
interface AdServiceProvider
