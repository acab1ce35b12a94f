package app.ui.compose

import app.feed.render.ViewId
import app.feed.render.ViewState
import units.DpOptional

/**
 * Elements laid out together: the [content], the height they are arranged in, in dp ([arrangement])
 * and the width they are aligned to ([alignment], null: their own).
 */
data class ColumnItems(
    val content: List<ColumnItem>,
    val arrangement: Float,
    val alignment: DpOptional?,
) : ColumnItem(), ViewState {
    override fun viewId(): ViewId? = null
}
