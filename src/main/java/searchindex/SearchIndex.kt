package searchindex

/**
 * The search index the DI hands the search repository (ModuleDefinitions kind 28); it reads no
 * member of it.
 */
interface SearchIndex
