package search

import app.imagespec.ImageSpecFactory

/** The search index the DI hands to the library repository (ModuleLambdas 1), over the DI's `Crypto` (ModuleDefinition kind 21). */
class SearchIndex(val crypto: ImageSpecFactory)
