package repository

/**
 * The catalog repository the content repository reads; [CatalogRepositoryImpl] is the DI's
 * (DefinitionDispatcher kind 25).
 */
interface CatalogRepository
