package app.billing

import app.artist.PlusUpsellLauncher
import app.artist.ScreenRegistry
import app.feed.render.ClickAction
import app.plus.PlusTier

/** The clicks that offer a Plus subscription. */
object SubscriptionActions {
    /** Opens the paywall, on [tier] while no licence is held, without the dialog. */
    fun purchaseAction(registry: ScreenRegistry, tier: PlusTier): ClickAction =
        ClickAction(PlusUpsellLauncher(registry, tier, false))
}
