package app.wallpaper2

import app.wallpaper.WallpaperStateSource

/**
 * The system wallpaper state source: `CurrentWallpaperManager` reads the lock and home screen
 * wallpaper ids through its [wallpaperController].
 */
class WallpaperMonitor(controller: WallpaperController) : WallpaperStateSource {
    val wallpaperController: WallpaperController = controller
}
