/*
 * Declares a class with no members, so it handles nothing itself.
 */
package app.iap

class IapListener
