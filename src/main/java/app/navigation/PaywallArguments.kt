package app.navigation

import app.exhibit.PremiumOptions

/*
 * The paywall screens the debug menu opens, with what ScreenPresenter.openPremium takes: whether the
 * purchase starts at once, whether it shows as the subscription having expired, and its options.
 */

data class DefaultPaywallArgument(
    val autoTriggerPurchase: Boolean,
    val subscriptionExpired: Boolean,
    val options: PremiumOptions?,
) : ConfigUpdate()

data class NativePaywallArgument(
    val autoTriggerPurchase: Boolean,
    val subscriptionExpired: Boolean,
    val options: PremiumOptions?,
) : ConfigUpdate()
