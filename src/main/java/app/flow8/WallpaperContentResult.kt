/*
 * Bundles what a wallpaper view draws on: wallpaper state, artist, follow and collection states,
 * folder links, search data and a light top-controls flag. The wallpaper itself is read from the
 * state, and ContentFilterCollector turns these results into unlock results.
 */
package app.flow8

import app.model.Category
import app.artist3.Artist
import app.collection.CollectionState
import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import app.flow11.FollowState
import app.model.Node2
import app.wallpaper6.WallpaperState

data class WallpaperContentResult(
    val wallpaperState: WallpaperState?,
    val artist: Artist?,
    val artistFollowState: FollowState?,
    val collectionState: CollectionState?,
    val additionalCollectionStates: List<CollectionState>?,
    val folderLinks: List<RemixId>?,
    val searchRemixMetadata: Node2?,
    val searchCategories: List<Category>?,
    val useLightTopControls: Boolean,
) {

    /**
     * This is null when the state or its wallpaper is null, and in that case wallpaper() throws
     * IllegalArgumentException.
     */
    val wallpaper: WallpaperRemixParallax?
        get() = wallpaperState?.wallpaper

    /** The wallpaper, for the screen's buttons, which are built only once it is known. */
    fun wallpaper(): WallpaperRemixParallax = requireNotNull(wallpaper)
}
