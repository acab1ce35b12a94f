package app.plus

/** The paid Panels+ tiers a paywall offers: the paywall's own plan, [app.content.upgrade.SubscriptionPlan]. */
typealias PlusTier = app.content.upgrade.SubscriptionPlan
