/*
 * SubscriptionRestore carries no fields, so every instance behaves the same.
 */
package app.subscription

class SubscriptionRestore
