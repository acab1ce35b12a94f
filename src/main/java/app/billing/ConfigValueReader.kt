package app.billing

/**
 * The type the subscription-expiry handler is declared as (`SubscriptionExpiredHandler`). No caller
 * reads a member of it.
 */
interface ConfigValueReader
