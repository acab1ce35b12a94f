/*
 * SubscriptionPaywall declares no members and inherits only Any's methods.
 */
package app.subscription

class SubscriptionPaywall
