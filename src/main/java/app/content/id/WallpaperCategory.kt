package app.content.id

import app.media.MediaHolder
import app.feed.render.quote

data class WallpaperCategory(
    @get:JvmName("categoryId") val id: CategoryId,
    val label: String,
    @get:JvmName("artistId") val artistId: ArtistId,
    val featureBannerImageMediaHolder: MediaHolder,
    val categoryType: CategoryType,
    val previewRemix: WallpaperRemixParallax,
    val remixIds: ArrayList<RemixId>,
    val slugs: List<String>,
    val purchasableProductIds: PurchasableProductIds?,
) : WallpaperItem {

    init {
        // Building a COLLECTION category without product ids throws IllegalArgumentException.
        if (categoryType == CategoryType.Collection && purchasableProductIds == null) {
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

    // WallpaperItem is a Java interface: Kotlin properties can't override its getters, so the
    // getters above carry other JVM names and these answer the interface.
    override fun getId(): Id = id
    override fun getArtistId(): ArtistId = artistId
}
