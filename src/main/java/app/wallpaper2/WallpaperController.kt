package app.wallpaper2

import android.app.WallpaperManager
import android.content.Context
import app.settings7.Logger
import app.wallpaper.WallpaperDestination

/**
 * Talks to the system's [WallpaperManager] for the app.
 */
class WallpaperController(
    private val context: Context,
    private val logger: Logger,
) {

    /**
     * The id the system gave the wallpaper now shown on [destination]; it changes whenever a
     * wallpaper is set there, by this app or another. Null when the system refuses to tell it.
     */
    fun getWallpaperId(destination: WallpaperDestination): Int? {
        val which = when (destination) {
            WallpaperDestination.LockScreen -> WallpaperManager.FLAG_LOCK
            WallpaperDestination.HomeScreen -> WallpaperManager.FLAG_SYSTEM
        }
        return try {
            WallpaperManager.getInstance(context).getWallpaperId(which)
        } catch (e: SecurityException) {
            logger.log(android.util.Log.WARN, "Cannot read the $destination wallpaper id: ${e.message}")
            null
        }
    }
}
