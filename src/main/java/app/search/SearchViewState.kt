package app.search

import app.feed.render.ViewId
import app.feed.render.ViewState

/** The search screen: the [query] typed, the [results]' titles, and where a new query goes ([onQuery]). */
data class SearchViewState(
    val query: String,
    val results: List<String>,
    val onQuery: (String) -> Unit,
) : ViewState {
    override fun viewId(): ViewId? = null
}
