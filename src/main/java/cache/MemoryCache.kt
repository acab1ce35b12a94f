package cache

/**
 * The memory cache the DI hands the content repository (DefinitionDispatcher kind 24); it reads no
 * member of it.
 */
interface MemoryCache
