/*
 * Declares PurchaseHistory, a class with no members or constructor arguments.
 */
package app.purchase

class PurchaseHistory
