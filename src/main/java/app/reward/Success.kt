/*
 * Holds the complete state of the reward ad error screen, built in one piece by its view model. It
 * reports no view id and exposes the upgrade promo under the name reward.
 */
package app.reward

import app.compose.ToolbarViewState
import app.feed.render.ViewId
import theme.Theme
import ui.ActionButton
import ui.UiText as ComposeText
import promo.UpgradePromoViewState

data class Success(
    val viewSpec: RewardAdViewSpec,
    val theme: Theme,
    val toolbarViewState: ToolbarViewState,
    val messages: ArrayList<ComposeText>,
    val actionButton: ActionButton,
    val errorMessage: ComposeText?,
    val upgradePromoViewState: UpgradePromoViewState
) : RewardAdState {
    override fun viewId(): ViewId? = null

    /** What the screen's body shows: the upgrade promo. */
    val reward: UpgradePromoViewState get() = upgradePromoViewState
}
