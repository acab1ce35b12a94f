package search

import searchdata.SearchSource
import searchindex.SearchIndex

/**
 * The search repository as the DI builds it (ModuleDefinitions kind 28), over the [searchSource]
 * and the [searchIndex].
 */
class SearchRepository(val searchSource: SearchSource, val searchIndex: SearchIndex)
