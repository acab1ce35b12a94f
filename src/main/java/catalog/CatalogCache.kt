package catalog

/** The catalog cache the DI resolves and hands to the library repository (ModuleLambdas 1). */
interface CatalogCache
