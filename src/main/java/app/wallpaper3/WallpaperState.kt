package app.wallpaper3

import app.feed.render.ViewState

/**
 * What the wallpaper screen's download/apply button offers for one wallpaper ([Get], [Downloading],
 * [Applying], [Current], ...), with the button drawn for it.
 */
abstract class WallpaperState {
    abstract val buttonViewState: ViewState
}
