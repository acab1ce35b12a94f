package search

import app.search.SearchEvent

/** The text in the search field changed as the user typed. */
data class QueryInput(val query: String) : SearchEvent
