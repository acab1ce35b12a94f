package app.wallpaper2

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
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
     * wallpaper is set there, by this app or another. Null when the system refuses to tell it, and
     * for [WallpaperDestination.Both], which no single id stands for.
     */
    fun getWallpaperId(destination: WallpaperDestination): Int? {
        val which = when (destination) {
            WallpaperDestination.LockScreen -> WallpaperManager.FLAG_LOCK
            WallpaperDestination.HomeScreen -> WallpaperManager.FLAG_SYSTEM
            WallpaperDestination.Both -> return null
        }
        return try {
            WallpaperManager.getInstance(context).getWallpaperId(which)
        } catch (e: SecurityException) {
            logger.log(android.util.Log.WARN, "Cannot read the $destination wallpaper id: ${e.message}")
            null
        }
    }

    /** Sets [bitmap] as the system wallpaper of [destination] (both screens for [WallpaperDestination.Both]). */
    fun setWallpaper(bitmap: Bitmap, destination: WallpaperDestination) {
        val which = when (destination) {
            WallpaperDestination.LockScreen -> WallpaperManager.FLAG_LOCK
            WallpaperDestination.HomeScreen -> WallpaperManager.FLAG_SYSTEM
            WallpaperDestination.Both -> WallpaperManager.FLAG_LOCK or WallpaperManager.FLAG_SYSTEM
        }
        WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which)
    }
}
