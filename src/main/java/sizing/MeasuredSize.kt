package sizing

import kotlin.math.roundToInt

/** A size being measured, in pixels: a side is null while it is not fixed. */
data class MeasuredSize(val width: Int?, val height: Int?) {
    /**
     * This size targeted at [spec] in [context]: as wide as the spec's share of the window and as
     * high as [aspectRatio] (width over height) makes it; unchanged when the spec fixes no width.
     */
    fun applyTarget(context: SizingContext, spec: ViewSpec, aspectRatio: Float): MeasuredSize {
        val fraction = spec.widthFraction ?: return this
        val targetWidth = (context.windowWidthPx * fraction).roundToInt()
        return MeasuredSize(targetWidth, (targetWidth / aspectRatio).roundToInt())
    }
}
