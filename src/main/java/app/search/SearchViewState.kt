package app.search

import app.feed.render.Action
import app.feed.render.ViewId
import app.feed.render.ViewState

/** The search screen: the [query] typed, the [results], and where a new query goes ([onQuery]). */
data class SearchViewState(
    val query: String,
    val results: List<SearchResult>,
    val onQuery: (String) -> Unit,
) : ViewState {
    override fun viewId(): ViewId? = null
}

/** One search result: its [title], and what a tap on it does ([onClick]: opens it). */
data class SearchResult(val title: String, val onClick: Action)
