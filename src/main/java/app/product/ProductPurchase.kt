/*
 * Declares ProductPurchase, an empty class with no members or held state.
 */
package app.product

class ProductPurchase
