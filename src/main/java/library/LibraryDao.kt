package library

/** The library's data access the DI resolves and hands to the library repository (ModuleLambdas 1). */
interface LibraryDao
