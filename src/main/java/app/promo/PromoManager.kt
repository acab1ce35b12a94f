/*
 * Declares PromoManager, an empty class with no fields or methods.
 */
package app.promo

class PromoManager
