/*
 * Holds one purchasable product's category, id, display text and price, alongside an optional
 * RevenueCat StoreProduct.
 */
package app.serialization

import com.revenuecat.purchases.models.StoreProduct

data class BillingSku(
    val productType: ProductCategory,
    val productId: BillingProductId,
    val title: String,
    val description: String,
    val priceLocalized: String,
    val priceNumerical: Float,
    val priceCurrencyCode: String,
    val nativeSku: StoreProduct?
)
