package catalog

/** The catalog repository the DI resolves and hands to the browse repository (ModuleLambdas 2). */
interface CatalogRepository
