package app.ui.compose

import app.feed.render.ViewId
import app.feed.render.ViewState
import units.DpOptional

/**
 * Elements laid out together: the [content], the height they are arranged in, in dp ([arrangement])
 * and the width they are aligned to ([alignment], null: their own). As a row of links it is the
 * [FooterModel] a screen state holds (the data-consent screen's legal links).
 */
data class ColumnItems(
    val content: List<ColumnItem>,
    val arrangement: Float,
    val alignment: DpOptional?,
) : ColumnItem(), ViewState, FooterModel {
    override fun viewId(): ViewId? = null
}
