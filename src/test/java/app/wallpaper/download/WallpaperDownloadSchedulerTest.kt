/*
 * Checks that WallpaperDownloadScheduler hands downloads to WorkManager. After an empty list and
 * then a two-item list, exactly one work request must be tagged with the worker's class name, and
 * it must require a connected network.
 */
package app.wallpaper.download

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperDownloadMedia
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperRemixPreviewImages
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telmeto.wallpaper.download.DownloadWallpaperWorker

@RunWith(RobolectricTestRunner::class)
class WallpaperDownloadSchedulerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * A minimal remix whose id and single list entry are both the given name; only that name
     * differs between calls.
     */
    private fun remix(name: String) = WallpaperRemixParallax(
        RemixId(name), "Remix", "Set", ArtistId("a1"), CategoryId("c1"), false, false,
        TopColorShade.Dark, WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia.Empty,
        listOf(name), false, true,
    )

    @Test
    fun aListBecomesOneNetworkBoundDownloadAndAnEmptyListNone() {
        // A test WorkManager with a synchronous executor, so enqueued work is already recorded
        // when the query below runs.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val scheduler = WallpaperDownloadScheduler(context)
        scheduler.enqueueDownloads(emptyList())
        scheduler.enqueueDownloads(listOf(remix("a"), remix("b")))

        val infos = WorkManager.getInstance(context).getWorkInfosByTag(DownloadWallpaperWorker::class.java.name).get()
        // Both calls together leave one request, so they cannot each have enqueued work.
        assertEquals(1, infos.size)
        // The request may run only on a connected network.
        assertEquals(NetworkType.CONNECTED, infos.single().constraints.requiredNetworkType)
    }
}
