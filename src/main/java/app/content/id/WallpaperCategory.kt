package app.content.id

import app.media.MediaHolder
import fontsize.quote

data class WallpaperCategory(
    override val id: CategoryId,
    val label: String,
    override val artistId: ArtistId,
    val featureBannerImageMediaHolder: MediaHolder,
    val categoryType: CategoryType,
    val previewRemix: WallpaperRemixParallax,
    val remixIds: ArrayList<RemixId>,
    val slugs: List<String>,
    val purchasableProductIds: PurchasableProductIds?,
) : WallpaperItem {

    init {
        // Building a COLLECTION category without product ids throws IllegalArgumentException.
        if (categoryType == CategoryType.COLLECTION && purchasableProductIds == null) {
            require(false) {
                "Collection category ${id.name.quote()} must have purchasableProductIds"
            }
        }
    }

    /**
     * Replaces the data-class equality. Categories with the same id are equal even when the other
     * fields differ.
     */
    override fun equals(other: Any?) = other is WallpaperCategory && id == other.id
    override fun hashCode() = id.hashCode()
}
