package history

/** The history store the DI resolves and hands to the library repository (ModuleLambdas 1). */
interface HistoryStore
