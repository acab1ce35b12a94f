/*
 * Describes an animated view through paired min and max bounds for height, width, padding, alpha
 * and shape, plus separate alignments for the collapsed and expanded states. Every field except
 * the two height bounds defaults to null.
 */
package animation

import app.feed.render.ViewSpec
import padding.PaddingSpec
import androidx.compose.ui.Alignment
import shape.SingleShape
import units.DpOptional

data class AnimatedViewSpec(
    val heightMin: DpOptional?,
    val heightMax: DpOptional?,
    val widthMin: DpOptional? = null,
    val widthMax: DpOptional? = null,
    val paddingMin: PaddingSpec? = null,
    val paddingMax: PaddingSpec? = null,
    val alphaMin: Float? = null,
    val alphaMax: Float? = null,
    val shapeSpecMin: SingleShape? = null,
    val shapeSpecMax: SingleShape? = null,
    val alignmentWhenCollapsed: Alignment? = null,
    val alignmentWhenExpanded: Alignment? = null,
): ViewSpec
