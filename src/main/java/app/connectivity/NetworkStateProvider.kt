package app.connectivity

/** The type the DI (app.modules.ModuleLambda) binds the network state provider as; no caller reads a member through it. */
interface NetworkStateProvider
