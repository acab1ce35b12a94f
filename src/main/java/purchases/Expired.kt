/*
 * Holds a subscription state with expired subscriptions and whether any remain active.
 */
package purchases

data class Expired(
    val expiredSubscriptions: List<SubscriptionInfo>,
    val hasActiveSubscriptions: Boolean,
) : SubscriptionState
