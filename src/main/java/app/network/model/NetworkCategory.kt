package app.network.model

import kotlinx.serialization.Serializable

/**
 * A category of the network content: [collectionId] names its preview wallpaper, [wallpaperIds] its
 * wallpapers; [kind] is a CategoryKind key.
 */
@Serializable
data class NetworkCategory(
    val id: String,
    val name: String,
    val artistId: String,
    val collectionId: String,
    val kind: String,
    val image: NetworkMedia,
    val wallpaperIds: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    val purchasableProductIds: NetworkPurchasableProductIds? = null,
)
