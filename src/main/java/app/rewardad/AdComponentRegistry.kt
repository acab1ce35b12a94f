package app.rewardad

/** The type the DI (app.modules.ModuleLambda) binds the ad component registry as; no caller reads a member through it. */
interface AdComponentRegistry
