package app.ads.inline

/** The type the DI (app.modules.ModuleLambda) binds the ad request factory as; no caller reads a member through it. */
interface AdRequestFactory
