package app.reward

import app.compose.ToolbarViewState
import app.feed.render.ViewId
import app.providers.Theme
import app.ui.compose.ActionButton
import app.ui.compose.ComposeText
import promo.UpgradePromoViewState

/**
 * View state for the reward ad error screen. It carries every built component needed to render it.
 */
data class Success(
    val viewSpec: RewardAdViewSpec,
    val theme: Theme,
    val toolbarViewState: ToolbarViewState,
    val messages: ArrayList<ComposeText>,
    val actionButton: ActionButton,
    val errorMessage: ComposeText?,
    val upgradePromoViewState: UpgradePromoViewState
) : RewardAdState {
    /**
     * This error state never shows an ad slot.
     */
    override val adSlot: ViewId?
        get() = null
}
