/*
 * Holds the footer of a collection preview: title, optional price, scrim image, shape and optional
 * click action, with no view id.
 */
package app.collection.viewstate

import app.feed.render.Action
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.fontsize.TextDescriber
import app.image.IconRes
import shape.SingleShape

data class CollectionPreviewFooterViewState(
    val title: TextDescriber,
    val price: TextDescriber?,
    val scrimImage: IconRes,
    val shapeSpec: SingleShape,
    val onClick: Action?,
) : ViewState {
  override fun viewId(): ViewId? = null
}
