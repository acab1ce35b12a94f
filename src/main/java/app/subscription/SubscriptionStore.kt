/*
 * SubscriptionStore declares nothing, and because it is final no type can extend it.
 */
package app.subscription

class SubscriptionStore
