/*
 * Supplies one Android service or derived value per `kind`, computing it afresh on each `invoke`
 * from the context given at construction. Kinds 0 to 10 return a content resolver, the secure
 * device id, total memory, system managers, WorkManager, resources, locales or Coil image caches.
 * Any other kind returns the battery manager.
 */
package app.di

import telmeto.wallpaper.download.DownloadWallpaperWorker
import android.app.ActivityManager
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.BatteryManager
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.os.LocaleListCompat
import androidx.work.WorkManager
import coil.disk.DiskCache
import coil.memory.MemoryCache

class SystemServiceProvider(
    private val context: Context,
    private val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> return context.contentResolver
            // Yields null when the setting is absent, is seven characters or shorter, or equals
            // one of the listed strings.
            1 -> return Settings.Secure.getString(context.contentResolver, "android_id")
                ?.toString()
                ?.takeIf {
                    it.isNotEmpty() && it.length > 7
                            && it != "-1" && it != "0"
                            && it != "null" && it != "id"
                            && it != "unknown"
                }

            2 -> {
                // `getMemoryInfo` fills the fresh `MemoryInfo` in place, so `totalMem`, in bytes,
                // is only read after that call.
                val memInfo = ActivityManager.MemoryInfo()
                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                    .getMemoryInfo(memInfo)
                return memInfo.totalMem
            }

            3 -> return context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            4 -> return context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            5 -> {
                // Reading the logger loads and initialises `DownloadWallpaperWorker`'s class
                // before `WorkManager.getInstance` runs.
                DownloadWallpaperWorker.logger
                return WorkManager.getInstance(context)
            }

            6 -> return context.getSystemService(Context.POWER_SERVICE) as PowerManager
            7 -> return context.resources
            8 -> return LocaleListCompat.wrap(context.resources.configuration.locales)
            // Each call builds a new cache. The memory cache is capped at half of the app's
            // available memory. The disk cache lives in `cacheDir/image_cache`, capped at 20% of
            // that volume's space.
            9 -> return MemoryCache.Builder(context).maxSizePercent(0.5).build()
            10 -> return DiskCache.Builder()
                .directory(context.cacheDir.resolve("image_cache"))
                .maxSizePercent(0.2)
                .build()

            else -> return context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        }
    }
}
