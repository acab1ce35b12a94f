package app.artist

import app.favorite.FavoriteViewState
import app.feed.render.ClickAction
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.fontsize.TextDescriber
import app.image.IconRes
import app.popup.PopupMenuButton
import app.showcase2.WallpaperViewSpec
import image.ImageViewState

/** A wallpaper tile: its spec and id, the image, its text and second text, the preview badge, the favourite toggle, the overflow menu, whether it is a single, and its click. */
data class WallpaperItemViewState(
    val viewSpec: WallpaperViewSpec,
    val viewId: ViewId,
    val imageState: ImageViewState,
    val description: TextDescriber,
    val secondaryDescription: TextDescriber?,
    val previewBadge: IconRes?,
    val favoriteState: FavoriteViewState,
    val popupMenu: PopupMenuButton?,
    val isSingle: Boolean,
    val onClick: ClickAction,
) : ViewState {
    override fun viewId(): ViewId = viewId
}
