/*
 * SubscriptionEvents is a final class; constructing it takes no arguments.
 */
package app.subscription

class SubscriptionEvents
