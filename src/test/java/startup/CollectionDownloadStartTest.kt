/*
 * Checks the wallpaper download in two steps. First, the bound WallpaperDownloadScheduler enqueues
 * one job tagged with DownloadWallpaperWorker's class name. Second, the worker, run directly,
 * reads a file named after the wallpaper id from the storage directory and succeeds. The first
 * test needs WorkManager started through the start-up provider. The second builds the worker with
 * TestListenableWorkerBuilder, so no WorkManager queue is involved.
 */
package startup

import android.app.Application
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import app.wallpaper.download.WallpaperDownloadScheduler
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import telmeto.wallpaper.download.DownloadWallpaperWorker
import testing.stopApp
import testing.testWallpaper

/** The collection screen's download: scheduled through the app's WorkManager, run by its worker over the app's file store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CollectionDownloadStartTest {
    /**
     * The application context used both for the WorkManager lookup and for the worker builder.
     */
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theDownloadIsEnqueuedOnceTheManifestsStartUpProviderStartedWorkManager() {
        // The system creates the manifest's start-up provider at the process start; Robolectric creates none.
        Robolectric.setupContentProvider(InitializationProvider::class.java)

        // Exactly one wallpaper is enqueued, so single() below expects exactly one job under the
        // tag.
        GlobalContext.get().get<WallpaperDownloadScheduler>().enqueueDownloads(listOf(testWallpaper()))

        // get() blocks on the returned future until the list of jobs under the tag is ready.
        val work = WorkManager.getInstance(application).getWorkInfosByTag(DownloadWallpaperWorker::class.java.name).get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }

    @Test
    fun theWorkerDownloadsItsWallpapersFromTheAppsFileStore() {
        // The directory is the telmeto.storage.dir system property, or a firebase-storage folder
        // in the temp directory when the property is unset. The file name is the id given to the
        // worker plus ".data".
        val stored = File(System.getProperty("telmeto.storage.dir") ?: File(System.getProperty("java.io.tmpdir"), "firebase-storage").path, "w~7.data")
        stored.parentFile!!.mkdirs()
        // The content is an empty JSON object; the test checks only that the worker succeeds on
        // it.
        stored.writeText("{}")
        val worker = TestListenableWorkerBuilder<DownloadWallpaperWorker>(application)
            .setInputData(workDataOf(DownloadWallpaperWorker.KEY_IDS to arrayOf("w~7"))).build()

        // doWork is a suspend call, run inline on the test thread outside any WorkManager queue.
        val result = runBlocking { worker.doWork() }

        // The file is deleted before the assert, so it is removed even when the result is a
        // failure.
        stored.delete()
        assertEquals(ListenableWorker.Result.success(), result)
    }
}
