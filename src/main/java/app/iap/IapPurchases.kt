/*
 * Declares a class with an empty body; it stores nothing and does nothing.
 */
package app.iap

class IapPurchases
