/*
 * Schedules one WorkManager job for DownloadWallpaperWorker. The job gets all the wallpaper ids
 * plus a size key and a save-to-gallery flag, and runs only when connected.
 */
package app.wallpaper.download

import telmeto.wallpaper.download.DownloadWallpaperWorker
import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.content.id.WallpaperRemixParallax

class WallpaperDownloadScheduler(
    private val context: Context
) {

    fun enqueueDownloads(
        wallpapers: List<WallpaperRemixParallax>
    ) {
        // An empty list enqueues nothing.
        if (wallpapers.isEmpty()) return
        // Ids are taken from each wallpaper's id name, in list order, and all go into one request.
        val wallpaperIds: Array<String?> = wallpapers.map { it.id.name }.toTypedArray()
        val inputData = Data.Builder()
            .putStringArray("wallpaper_ids", wallpaperIds)
            .putString("static_wallpaper_size_key", "resfull")
            .putBoolean("save_to_gallery", true)
            .build()

        // CONNECTED accepts any network type; WorkManager holds the job until one is available.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequestBuilder<DownloadWallpaperWorker>()
            .setInputData(inputData)
            .setConstraints(constraints)
            .build()

        // A plain enqueue does not deduplicate, so each call schedules a separate job.
        WorkManager
            .getInstance(context)
            .enqueue(request)
    }
}
