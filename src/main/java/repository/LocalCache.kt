package repository

/** The local cache as the DI builds it (DefinitionDispatcher kind 22). */
class LocalCache
