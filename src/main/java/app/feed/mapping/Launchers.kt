package app.feed.mapping

import app.artist.ScreenRegistry
import app.billing.SubscriptionActions
import app.feed.render.ClickAction
import app.plus.PlusTier

/** A click that offers Plus on [tier] (the unlimited plan unless told): the registry's paywall launch. */
internal fun ScreenRegistry.createLauncher(tier: PlusTier = PlusTier.PlusUnlimited): ClickAction =
    SubscriptionActions.purchaseAction(this, tier)
