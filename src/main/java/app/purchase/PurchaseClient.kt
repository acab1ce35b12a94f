/*
 * Declares PurchaseClient, an empty class with only its default constructor.
 */
package app.purchase

class PurchaseClient
