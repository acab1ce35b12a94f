package repository

/**
 * The content repository the library repository reads; [ContentRepositoryImpl] is the DI's
 * (DefinitionDispatcher kind 23).
 */
interface ContentRepository
