/*
 * Pairs an image resource with its view spec, optional measured size and playback state for
 * rendering.
 */
package image

import app.image.IconRes
import app.image.ImageSize
import app.image.Playback
import app.feed.render.RenderableState as RenderState
import app.feed.render.ViewId

data class ImageViewState(
    val image: IconRes,
    val viewSpec: ImageViewSpec,
    val imageSize: ImageSize?,
    val videoState: Playback?
) : RenderState {

    /**
     * Always null, so this state carries no view id.
     */
    override val viewId: ViewId?
        get() = null

    companion object {
        val EMPTY: ImageViewState = ImageViewState(
            image = IconRes.Companion.EMPTY_RESOURCE,
            viewSpec = ImageViewSpec.Companion.DEFAULT,
            imageSize = null,
            videoState = null
        )
    }
}
