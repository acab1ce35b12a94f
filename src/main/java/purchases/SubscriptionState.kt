package purchases

/**
 * A user's subscription standing, such as [Expired]. No caller reads a member of it yet.
 */
interface SubscriptionState
