package promo

import app.image.IconRes
import render.ImageSize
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
) : ImageSize {

    /**
     * Always null, so this promo state has no view action to resolve.
     */
    override fun getAction(): ViewId? = null
}
