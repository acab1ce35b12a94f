/*
 * SubscriptionOffers holds no state; each instance compares equal only to itself.
 */
package app.subscription

class SubscriptionOffers
