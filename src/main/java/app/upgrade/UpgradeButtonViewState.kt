package app.upgrade

import app.feed.render.Action
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.ui.compose.ColumnItem
import app.upgrade.icon.IconSpec
import shape.SingleShape

/**
 * The welcome screen's upgrade button: the Plus badge, its label row ("join" and the Plus name),
 * what a tap does (the paywall for a plan) and the card shape it is drawn in.
 */
data class UpgradeButtonViewState(
    val icon: IconSpec,
    val label: ColumnItem,
    val onClick: Action?,
    val shape: SingleShape,
) : ViewState {
    override fun viewId(): ViewId? = null
}
