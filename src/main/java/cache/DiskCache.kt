package cache

/**
 * The disk cache the DI hands the catalog repository (DefinitionDispatcher kind 27); it reads no
 * member of it.
 */
interface DiskCache
