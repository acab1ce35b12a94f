package telmeto.wallpaper.download

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.download.ContentSource
import app.download.DownloadError
import app.download.DownloadResult
import app.settings7.Logger
import app.settings7.d
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.transformWhile
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Background work that downloads the wallpapers named in its input ([KEY_IDS], enqueued by
 * WallpaperDownloadScheduler) one after the other from the remote file store, publishing
 * "index of total" as work progress. It fails when any of them could not be downloaded, with the
 * failed count in its output.
 */
class DownloadWallpaperWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

    companion object {
        val logger = Logger(6, "DownloadWallpaperWorker", false)
        const val KEY_IDS = "wallpaper_ids"
        const val KEY_INDEX = "download_index"
        const val KEY_TOTAL = "download_total"
        const val KEY_FAILED = "failed_count"
    }

    override suspend fun doWork(): Result {
        val ids = inputData.getStringArray(KEY_IDS)?.filterNotNull().orEmpty()
        if (ids.isEmpty()) return Result.failure()
        val source: ContentSource = get()
        var failed = 0
        ids.forEachIndexed { index, id ->
            setProgress(workDataOf(KEY_INDEX to index, KEY_TOTAL to ids.size))
            // The store emits a DownloadResult only when the file arrived; its flow stays open after
            // the result or error, so it is read up to that.
            val events = source.downloadFile(id, true).transformWhile { emit(it); it !is DownloadResult && it !is DownloadError }.toList()
            if (events.none { it is DownloadResult }) {
                failed++
                logger.d("Download failed: $id $events")
            }
        }
        return if (failed == 0) Result.success() else Result.failure(workDataOf(KEY_FAILED to failed))
    }
}
