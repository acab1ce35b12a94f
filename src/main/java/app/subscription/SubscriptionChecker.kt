/*
 * SubscriptionChecker has no fields, no methods and no supertype beyond Any.
 */
package app.subscription

class SubscriptionChecker
