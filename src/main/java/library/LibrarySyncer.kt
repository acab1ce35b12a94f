package library

/** The library syncer the DI resolves and hands to the library repository (ModuleLambdas 1). */
interface LibrarySyncer
