package overview

import app.showcase2.WallpaperActionBase

/**
 * The wallpaper action bar's full state (`app.ui2.ComposeContentLambda` kind 1 flags it as
 * `FullWallpaperAction`), whose content `overviewui.OverviewContent` draws.
 */
class OverviewLoaded : WallpaperActionBase()

/** The wallpaper action bar's state while it loads: no content. */
data object OverviewLoading : WallpaperActionBase()
