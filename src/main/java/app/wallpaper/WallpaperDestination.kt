package app.wallpaper

/**
 * The screen a wallpaper is set on, as the system tells them apart: each has its own wallpaper id
 * (`WallpaperManager.FLAG_LOCK` / `FLAG_SYSTEM`); [Both] sets one wallpaper on the two at once.
 */
enum class WallpaperDestination {
    LockScreen,
    HomeScreen,
    Both,
}
