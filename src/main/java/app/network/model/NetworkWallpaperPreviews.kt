package app.network.model

import kotlinx.serialization.Serializable

/**
 * A network wallpaper's preview images: the first of [items] is its preview (the first commit's
 * `NetworkWallpaper.toProfileModel` reads `previews.items.first()` as a [NetworkMedia]).
 */
@Serializable
data class NetworkWallpaperPreviews(val items: List<NetworkMedia>)
