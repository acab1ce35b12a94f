package app.showcase2

/** The wallpaper sheet's state before its sources have all given a value. */
internal object InitState : WallpaperStateBase()
