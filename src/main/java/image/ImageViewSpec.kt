/*
 * Describes the box an image is drawn in: its size, optional shape, scaling and alignment. The
 * one-size constructor makes a square that crops, while the primary constructor fits by default.
 */
package image

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.feed.render.CropScale.instance as ContentScaleCrop
import app.feed.render.FitScale.instance as ContentScaleFit
import render.RenderAlignment
import app.feed.render.ViewSpec as RenderSpec
import app.feed.render.ContentScale as ScaleMode
import shape.SingleShape

data class ImageViewSpec(
    val width: Dp,
    val height: Dp,
    val shapeSpec: SingleShape?,
    val contentScale: ScaleMode = ContentScaleFit,
    val alignment: RenderAlignment = RenderAlignment.Default
) : RenderSpec {

    constructor(size: Dp, shapeSpec: SingleShape?) : this(
        width = size,
        height = size,
        shapeSpec = shapeSpec,
        contentScale = ContentScaleCrop
    )

    fun getSize(): Dp {
        // Only square specs have a single size; 48.dp by 64.dp throws IllegalArgumentException.
        require(width == height) {
            "Width and height must be equal, ${
                width
            } != ${
                height
            }"
        }
        return width
    }

    companion object {
        /**
         * 100.dp square, unshaped, fit scaling.
         */
        val DEFAULT = ImageViewSpec(width = 100.dp, height = 100.dp, shapeSpec = null)
    }
}
