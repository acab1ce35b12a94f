package app.ui.compose

import app.feed.render.ViewId
import app.feed.render.ViewState
import units.DpOptional

/**
 * Elements laid out together: the [content], the height they are arranged in, in dp ([arrangement])
 * and the width they are aligned to ([alignment], null: their own). As a row of links it is the
 * [FooterModel] a screen state holds (the data-consent screen's legal links); as the [TextValue] of a
 * plan row, the icon and label that row shows as its title.
 */
data class ColumnItems(
    val content: List<ColumnItem>,
    val arrangement: Float,
    val alignment: DpOptional?,
) : ColumnItem(), ViewState, FooterModel, TextValue {
    override fun viewId(): ViewId? = null
}
