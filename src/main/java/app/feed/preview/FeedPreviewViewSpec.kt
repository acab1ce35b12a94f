/*
 * Describes a feed preview card with a fixed size, a shape and a span flag. Default gives a 140 by
 * 264 dp card that does not use the maximum item span.
 */
package app.feed.preview

import app.feed.FeedViewViewSpec
import shape.SingleShape
import androidx.compose.ui.unit.Dp

data class FeedContentPreviewViewSpec(
    val width: Dp,
    val height: Dp,
    val shapeSpec: shape.SingleShape,
    override val useMaxItemSpan: Boolean?,
) : FeedViewViewSpec {
    /**
     * Previews never report loading; this getter always returns false.
     */
    override val isLoading: Boolean? get() = false

    companion object {
        /**
         * The serializer's value is cast to SingleShape, so any other type there throws
         * ClassCastException when the companion is first initialized.
         */
        val Default = (SingleShape.SHAPE_SERIALIZER.value as SingleShape).run {
            FeedContentPreviewViewSpec(
                width = Dp(140f),
                height = Dp(264f),
                shapeSpec = this,
                useMaxItemSpan = false
            )
        }

    }
}
