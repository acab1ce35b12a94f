/*
 * Describes one image layer of a collection preview, with an optional shadow, a required event
 * handler and no view id.
 */
package app.collection.viewstate

import app.feed.render.Action
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.image.IconRes
import image.ImageViewState

data class CollectionPreviewLayerViewState(
    val imageViewState: ImageViewState,
    val shadow: IconRes?,
    val eventHandler: Action,
) : ViewState {
  override fun viewId(): ViewId? = null
}
