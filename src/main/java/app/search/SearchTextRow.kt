package app.search

import app.feed.render.ViewId
import app.feed.render.ViewState
import app.text.TextSpec

/** A row of texts set one after the other (the search filters' tag and artist labels). */
data class SearchTextRow(
    val text: List<TextSpec>,
) : ViewState {
    override fun viewId(): ViewId? = null
}
