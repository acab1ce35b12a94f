package catalog

/** The catalog service the DI resolves and hands to the library repository (ModuleLambdas 1). */
interface CatalogService
