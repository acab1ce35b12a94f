package app.collection.viewstate

import app.feed.render.EventHandler
import app.feed.render.FeedItem
import app.feed.render.ViewId
import app.image.IconRes
import image.ImageViewState

/**
 * Preview layer with an optional shadow; it carries no view id.
 */
data class CollectionPreviewLayerViewState(
    val imageViewState: ImageViewState,
    val shadow: IconRes?,
    val eventHandler: EventHandler,
) : FeedItem {
  override val viewId: ViewId? = null
}
