package app.artist3

import app.collection.CollectionState
import app.content.id.CollectionId
import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import app.flow11.FollowState
import app.model.Category

/**
 * One artist as the artist screen's feed sends it: the artist with whatever extra data has loaded
 * so far (follow state, its collections' states, the remixes its folder links name); a field stays
 * null until its source has produced a value.
 */
data class ArtistFeedEntry(
    val artist: Artist,
    val followState: FollowState?,
    val wallpaper: WallpaperRemixParallax?,
    val collectionIds: List<CollectionId>?,
    val collectionStates: List<CollectionState>?,
    val folderLinks: List<RemixId>?,
    val feedItems: List<WallpaperRemixParallax>?,
    val searchCategories: List<Category>?,
)
