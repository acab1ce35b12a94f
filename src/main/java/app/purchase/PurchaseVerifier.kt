/*
 * Declares PurchaseVerifier, an empty class with no members or held state.
 */
package app.purchase

class PurchaseVerifier
