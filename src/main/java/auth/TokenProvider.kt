package auth

/**
 * The token source the DI hands the sync controller (DefinitionDispatcher kind 9); it reads no
 * member of it.
 */
interface TokenProvider
