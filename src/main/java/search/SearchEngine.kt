package search

/** The search engine the DI resolves and hands to the browse repository (ModuleLambdas 2). */
interface SearchEngine
