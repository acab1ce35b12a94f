/*
 * SubscriptionTrial has no members; its equality and hashing are Any's identity-based ones.
 */
package app.subscription

class SubscriptionTrial
