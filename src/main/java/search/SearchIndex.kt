package search

/** The search index the DI hands to the library repository (ModuleLambdas 1). */
class SearchIndex
