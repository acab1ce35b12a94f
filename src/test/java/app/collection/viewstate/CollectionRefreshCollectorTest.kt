/*
 * Checks that invoking the collector's callback schedules one download job for the collection's
 * two wallpapers. The test WorkManager runs on a synchronous executor, so the job is recorded by
 * the time the callback returns, and it is found by the worker class's name tag.
 */
package app.collection.viewstate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.artist3.ArtistSummary
import app.collection.CollectionState
import app.content.id.ArtistId
import app.content.id.CollectionId
import app.flow8.remix
import app.wallpaper.download.WallpaperDownloadScheduler
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telmeto.wallpaper.download.DownloadWallpaperWorker
import testing.unused

@RunWith(RobolectricTestRunner::class)
class CollectionRefreshCollectorTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theGrantedCallbackSavesTheCollectionsWallpapersAsOneDownload() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            application, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val collection = CollectionState(CollectionId("c1"), "", listOf(remix("w1"), remix("w2")), ArtistSummary(ArtistId("a")), null, "C", null, false, null)
        // The two unused arguments are not reached on this path; only the collection flow and the
        // download scheduler are.
        val repository = CollectionRepository(MutableStateFlow(collection), unused(), unused(), WallpaperDownloadScheduler(application))

        CollectionRefreshCollector(repository, collection, null).invoke(null)

        val infos = WorkManager.getInstance(application).getWorkInfosByTag(DownloadWallpaperWorker::class.java.name).get()
        // One work entry covers both w1 and w2.
        assertEquals(1, infos.size)
    }
}
