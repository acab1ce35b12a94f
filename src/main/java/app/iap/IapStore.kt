/*
 * Declares a class with no members, so it keeps no state of its own.
 */
package app.iap

class IapStore
