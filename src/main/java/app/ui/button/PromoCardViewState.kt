package app.ui.button

import app.feed.render.Action
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.theme.ColorToken
import app.ui.compose.ColumnItem
import shape.SingleShape

/**
 * A promotional card in a feed (a collection's "get collection" card): its [title] row on a card
 * of [background] colour cut to [shape], opening [action] when tapped.
 */
data class PromoCardViewState(
    val title: ColumnItem,
    val background: ColorToken,
    val shape: SingleShape,
    val action: Action?,
) : ViewState {
    override fun viewId(): ViewId? = null
}
