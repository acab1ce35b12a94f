package gallery

import app.collection.viewstate.CollectionStateBase

/** A gallery's items, paged through by `galleryui.GalleryContent`. */
class GalleryState(private val items: List<GalleryItem>) {
    fun items(): List<GalleryItem> = items
}

/** One gallery page: its image (a model Coil loads), none for an empty page. */
class GalleryItem(val image: Any?)

/** The collection screen's state while it loads (the loaded one is `CollectionSuccessState`). */
data object GalleryScreenLoading : CollectionStateBase()

