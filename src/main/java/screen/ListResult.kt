package screen

import app.artist3.Artist
import app.collection.CollectionState
import app.content.id.WallpaperItem

/** A screen's lists: wallpapers, collections and artists, each null until loaded. */
data class ListResult(
    val wallpapers: List<WallpaperItem>?,
    val collectionStates: List<CollectionState>?,
    val artists: List<Artist>?,
)

/** The sizes of a [ListResult]'s lists; null where the list is. */
data class ListSizes(
    val wallpapers: Int?,
    val collectionStates: Int?,
    val artists: Int?,
)

/** A plain list handed on as one value. */
data class ListHolder(val items: List<*>)
