/*
 * Immutable view state for an exhibit item, holding an image, a shape, optional labels and a
 * bottom shadow image, with its optional id checked on construction.
 */
package app.exhibit

import app.feed.render.ViewId
import app.feed.render.ViewState
import app.feed.render.quote
import app.fontsize.TextDescriber
import image.ImageViewState
import shape.SingleShape

data class ExhibitViewState(val imageViewState: ImageViewState, val viewId: ViewId?, val shapeSpec: SingleShape, val label: TextDescriber?, val additionalLabel: TextDescriber?, val bottomShadowImage: ImageViewState) : ViewState {

    init {
        // A null id passes, while any other id without "-exh", such as "card-1", throws.
        if (viewId != null && !viewId.id.contains("-exh")) {
            throw IllegalArgumentException("id must contain " + "-exh".quote() + " - use `createId()`")
        }
    }

    override fun viewId(): ViewId? {
        return this.viewId
    }
}
