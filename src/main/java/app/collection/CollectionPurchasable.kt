package app.collection

import app.content.id.CollectionId
import app.content.id.PurchasableProductIds
import app.content.id.WallpaperCategory

/**
 * Normalized handle over a category that represents a purchasable collection.
 */
data class CollectionPurchasable(
    val id: CollectionId,
    val purchasableProductIds: PurchasableProductIds,
    val label: String,
) {
    /**
     * Creates a typed purchasable collection view over a category.
     *
     * Invariants:
     * - Category must provide [WallpaperCategory.purchasableProductIds]
     *
     * @param category The source category backing the collection.
     * @throws IllegalArgumentException if purchasableProductIds is null.
     */
    constructor(category: WallpaperCategory) : this(
        id = category.id.toCollectionId(),
        purchasableProductIds = category.purchasableProductIds
            ?: throw IllegalArgumentException(
                "Category $category does not have purchasable product ids - this should be set for " +
                        "WallpaperCategoryType.Collection " +
                        "(category.id=${category.id}, categoryType=${category.categoryType})"
            ),
        label = category.label
    )
}
