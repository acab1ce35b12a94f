package app.wallpaper3

import app.feed.render.ViewState

/**
 * The wallpaper action button's state as the set-wallpaper steps build it ([SetAsWallpaperState2],
 * [DownloadingState2], [CurrentState2], ...), with the button drawn for it.
 */
abstract class WallpaperActionState {
    abstract val buttonViewState: ViewState
}
