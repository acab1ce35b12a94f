/*
 * Groups the theme, hero image, title and action button of the upgrade promo screen into one
 * immutable state.
 */
package promo

import app.image.IconRes
import app.feed.render.ViewState
import app.feed.render.ViewId
import theme.Theme
import ui.ActionButton
import ui.UiText

/**
 * Snapshot of the upgrade promo screen.
 */
data class UpgradePromoViewState(
    val theme: Theme,
    val heroImage: IconRes,
    val title: UiText,
    val actionButton: ActionButton,
) : ViewState {

    /**
     * No ViewId is assigned to this state.
     */
    override fun viewId(): ViewId? = null
}
