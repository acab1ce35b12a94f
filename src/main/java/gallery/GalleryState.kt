package gallery

/** A gallery's items, paged through by `galleryui.GalleryContent`. */
class GalleryState(private val items: List<GalleryItem>) {
    fun items(): List<GalleryItem> = items
}

/** One gallery page: its image (a model Coil loads), none for an empty page. */
class GalleryItem(val image: Any?)

/** The gallery screen's state: loading, or loaded and drawn by `galleryview.GalleryScreenContent`. */
sealed interface GalleryScreenState

class GalleryScreenLoaded : GalleryScreenState

data object GalleryScreenLoading : GalleryScreenState

