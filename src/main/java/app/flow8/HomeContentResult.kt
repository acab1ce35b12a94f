package app.flow8

import app.artist3.Artist
import app.collection.CollectionState
import app.content.id.WallpaperRemixParallax

/**
 * Encapsulates the loaded content for one section of the home screen.
 *
 * - [wallpapers]: Wallpaper items
 * - [collectionStates]: Collection items
 * - [artists]: Artists
 * - [fallbackWallpapers]: Wallpapers from a fallback source
 * - [fallbackCollectionStates]: Collection items from a fallback source
 */
data class HomeContentResult(
    val wallpapers: List<WallpaperRemixParallax>?,
    val collectionStates: List<CollectionState>?,
    val artists: ArrayList<Artist>?,
    val fallbackWallpapers: List<WallpaperRemixParallax>?,
    val fallbackCollectionStates: List<CollectionState>?
) {
    /**
     * Returns true if all categories are null or empty.
     */
    fun isEmpty(): Boolean {
        // Null and empty lists count alike, so a result with only empty lists is empty too; any
        // single non-empty category, fallback included, makes it non-empty.
        return wallpapers.isNullOrEmpty() &&
                collectionStates.isNullOrEmpty() &&
                artists.isNullOrEmpty() &&
                fallbackWallpapers.isNullOrEmpty() &&
                fallbackCollectionStates.isNullOrEmpty()
    }
}
