package app.search

import app.feed.render.ViewId
import app.feed.render.ViewState
import shape.SingleShape

/**
 * The search filters' row of colour chips: each chip is drawn in [shape] at [size] dp with its inner
 * colour in [innerShape] at [innerSize] dp.
 */
data class ColorChipRow(
    val chips: List<ColorChipViewState>,
    val shape: SingleShape,
    val innerShape: SingleShape,
    val size: Float,
    val innerSize: Float,
) : ViewState {
    override fun viewId(): ViewId? = null
}
