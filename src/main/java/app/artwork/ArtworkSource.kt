package app.artwork

/** The type the DI (app.modules.ModuleLambda) binds the profile artwork as; no caller reads a member through it. */
interface ArtworkSource
