/*
 * SubscriptionUpgrade holds no data and exposes no methods of its own.
 */
package app.subscription

class SubscriptionUpgrade
