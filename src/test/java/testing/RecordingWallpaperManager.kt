package testing

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The system's wallpapers as set through [WallpaperManager.setBitmap], by flag. Robolectric's own
 * ShadowWallpaperManager (4.18.1) names an SDK 36 class and can't load on SDK 35, so every test uses this
 * one (`robolectric.properties`).
 */
@Implements(WallpaperManager::class)
class RecordingWallpaperManager {
    @Implementation
    fun setBitmap(bitmap: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK).filter { which and it != 0 }.forEach { set[it] = bitmap }
        return set.size
    }

    @Implementation
    fun getWallpaperId(which: Int): Int = set[which]?.let { System.identityHashCode(it) } ?: -1

    companion object {
        val set = java.util.concurrent.ConcurrentHashMap<Int, Bitmap>()
    }
}
