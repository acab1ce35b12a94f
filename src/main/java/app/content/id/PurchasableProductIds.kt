package app.content.id

import app.serialization.BillingProductId as ProductIdentifier

/**
 * Provides ids for in-app purchasables.
 *
 * [appStoreProductId] The App Store product id
 * [googlePlayProductId] The Google Play product id
 * [revenueCatEntitlementId] The entitlement id related to this category's product
 */
data class PurchasableProductIds(
    val appStoreProductId: ProductIdentifier,
    val googlePlayProductId: ProductIdentifier,
    val revenueCatEntitlementId: String,
) {
    companion object {
        /**
         * One placeholder value fills both store ids and the entitlement. Because it is non-null,
         * it passes the collection check in WallpaperCategory.
         */
        val PlaceHolder = PurchasableProductIds(
            appStoreProductId = ProductIdentifier.create("placeholder_preset", "placeholder_preset"),
            googlePlayProductId = ProductIdentifier.create("placeholder_preset", "placeholder_preset"),
            revenueCatEntitlementId = "placeholder_preset",
        )
    }
}
