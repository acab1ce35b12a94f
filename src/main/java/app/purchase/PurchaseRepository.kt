/*
 * Declares PurchaseRepository, an empty class; instances hold no state at all.
 */
package app.purchase

class PurchaseRepository
