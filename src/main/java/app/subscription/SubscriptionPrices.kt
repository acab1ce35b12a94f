/*
 * SubscriptionPrices is stateless: nothing in it can be read or set.
 */
package app.subscription

class SubscriptionPrices
