package app.network.model

import kotlinx.serialization.Serializable

/**
 * A wallpaper of the network content (the app's remix): the fields the first commit's
 * `NetworkWallpaper.toProfileModel` (app/mapping/UserMappersKt.kt) reads, [topColorShade] a
 * TopColorShade name, [dimensions] its download media (the first commit's network model of it),
 * [previews] its preview images.
 */
@Serializable
data class NetworkWallpaper(
    val id: String,
    val slugs: List<String>,
    val label: String,
    val collectionLabel: String,
    val artistId: String,
    val categoryId: String,
    val isSingle: Boolean,
    val isDark: Boolean,
    val topColorShade: String? = null,
    val isAiEnhanced: Boolean,
    val isFree: Boolean,
    @Serializable(with = NetworkWallpaperDownloadMediaSerializer::class) val dimensions: NetworkWallpaperDownloadMedia,
    val previews: NetworkWallpaperPreviews,
)
