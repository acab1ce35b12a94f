/*
 * Immutable layout configuration for the feed grid. Only staggeredGrid and itemWidth have no
 * default, so every construction must supply those two.
 */
package app.feed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.feed.render.Action
import app.feed.render.ViewSpec
import shape.SingleShape

data class FeedViewSpec (
    val columns: Int = 2,
    val staggeredGrid: Boolean,
    val stretchDanglingNonMaxSpanItems: Boolean = true,
    val itemWidth: Dp,
    val itemSpacingHorizontal: Dp = 16.dp,
    val itemSpacingVertical: Dp = 16.dp,
    val paddingHorizontal: Dp = 16.dp,
    val paddingVertical: Dp = 0.dp,
    val offsetYAnimated: Dp = 0.dp,
    val shapeSpec: SingleShape? = null,
    /** What a tap on the feed's background does; null when the background takes no taps. */
    val backgroundAction: Action? = null,
) : ViewSpec {
    companion object {
        /**
         * Sets the two required fields to non-staggered and 120 dp, and keeps every other default,
         * such as two columns and 16 dp spacing and side padding.
         */
        val Default = FeedViewSpec(columns = 2, staggeredGrid = false, itemWidth = 120.dp)
    }
}
