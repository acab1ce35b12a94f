/*
 * SubscriptionRepository is a final class with only its no-argument constructor.
 */
package app.subscription

class SubscriptionRepository
