package app.content.id

import app.media.MediaHolder

/**
 * A category of the feed with the collection it belongs to ([collection] is what the feed's
 * mapper makes of that collection).
 */
data class CategoryModel(
    val id: CategoryId,
    val name: String,
    val artistId: ArtistId,
    val image: MediaHolder?,
    val kind: CategoryKind,
    val collection: Any,
    val wallpaperIds: List<WallpaperId>,
    val tags: List<String>,
    val purchasableProductIds: PurchasableProductIds?,
)
