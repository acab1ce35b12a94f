/*
 * Bundles what a collection preview feed item needs: a sizing spec, stacked image layers, a title,
 * an optional plus indicator and footer, and an id checked on construction.
 */
package app.collection.viewstate

import app.feed.render.RenderableState as FeedItem
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.feed.render.quote

data class CollectionPreviewViewState(
    val viewSpec: CollectionPreviewViewSpec,
    override val viewId: ViewId,
    val layers: ArrayList<CollectionPreviewLayerViewState>,
    val title: String,
    val plusIndicator: PlusIndicator?,
    val footer: CollectionPreviewFooterViewState?,
) : FeedItem, ViewState {
  init {
    // Throws IllegalArgumentException unless the id contains "-cp", so "x-cp1" passes and "x"
    // fails.
    require(viewId.id.contains("-cp")) { "id must contain ${"-cp".quote()} - use `createId()`" }
  }

  override fun viewId(): ViewId = viewId
}
