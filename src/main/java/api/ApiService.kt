package api

/**
 * The API service the DI hands the remote data source (DefinitionDispatcher kind 21); it reads no
 * member of it.
 */
interface ApiService
