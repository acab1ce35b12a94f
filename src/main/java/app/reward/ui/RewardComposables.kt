package app.reward.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.render.ViewNode
import app.feed.render.renderView
import app.playback.ComposeBridges
import app.render.Render
import promo.UpgradePromoViewState

/** The reward-ad screen's composables in compiled form (explicit [Composer] and changed flags). */
object RewardComposables {
    /** The screen's body: its upgrade promo drawn by the render's view renderer, laid out by [modifier]. */
    @JvmStatic
    fun renderRewardBody(render: Render, promo: UpgradePromoViewState, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) { renderView(render, ViewNode(promo), modifier) }
    }
}
