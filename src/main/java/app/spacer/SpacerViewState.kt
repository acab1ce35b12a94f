/*
 * Describes a spacer with an optional width and height for the feed renderer, and derives its view
 * id from whichever dimension is set, trying width first.
 */
package app.spacer

import app.feed.render.ViewState as ImageSize
import app.feed.render.ViewId
import androidx.compose.ui.unit.Dp
import units.DpOptional

class SpacerViewState(
    val width: DpOptional? = null,
    val height: DpOptional? = null,
    val skipRendering: Boolean = false,
) : ImageSize {
    /**
     * Always null; toString, equals and hashCode use this field, not the result of viewId().
     */
    val viewId: Int? = null

    /**
     * Two spacers with the same width get the same id even when their heights differ; when neither
     * dimension is set, the id is null.
     */
    override fun viewId(): ViewId? =
        width?.let { Dp(it.dp).toString() }?.let { ViewId(it) }
            ?: height?.let { Dp(it.dp).toString() }?.let { ViewId(it) }

    override fun toString(): String =
        "SpacerViewState(width=$width, height=$height, id=$viewId, skipRendering=$skipRendering)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpacerViewState) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (viewId != other.viewId) return false
        if (skipRendering != other.skipRendering) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width?.dp.hashCode()
        result = 31 * result + (height?.dp.hashCode())
        result = 31 * result + (viewId?.hashCode() ?: 0)
        result = 31 * result + skipRendering.hashCode()
        return result
    }
}
