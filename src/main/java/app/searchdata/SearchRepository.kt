package app.searchdata

import app.search.SearchSource

/** The SearchRepository the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class SearchRepository(val searchSource: SearchSource)
