package purchases

/**
 * One subscription, as listed in [Expired.expiredSubscriptions]. No caller reads a member of it
 * yet; the parts that do add those members here.
 */
interface SubscriptionInfo
