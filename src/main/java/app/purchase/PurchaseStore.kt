/*
 * Declares PurchaseStore, an empty class with no fields, methods or arguments.
 */
package app.purchase

class PurchaseStore
