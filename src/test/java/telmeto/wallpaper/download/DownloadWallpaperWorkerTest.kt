/*
 * Tests DownloadWallpaperWorker.doWork outside WorkManager. The helper builds WorkerParameters by
 * hand, with the given ids as input and a progress updater that records each progress Data. A Koin
 * module started by the test binds the ContentSource the worker downloads from. One run checks the
 * failed count and the progress indices, and two more check the all-success and no-id results.
 */
package telmeto.wallpaper.download

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.download.ContentSource
import app.download.DownloadError
import app.download.DownloadResult
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DownloadWallpaperWorkerTest {
    /**
     * Shared by every worker the test makes; it is checked after the first run, before the later
     * ones add to it.
     */
    private val progress = mutableListOf<Data>()

    /**
     * The test starts Koin itself, so it must stop it here or the next startKoin fails.
     */
    @After fun tearDown() { stopKoin() }

    private fun worker(vararg ids: String): DownloadWallpaperWorker {
        val updater = ProgressUpdater { _, _, data ->
            progress += data
            // The returned future is already complete, so the worker never waits on a progress
            // update.
            SettableFuture.create<Void>().apply { set(null) }
        }
        val executor = Executors.newSingleThreadExecutor()
        // The ids go in as a string array under KEY_IDS; the run attempt and generation are both
        // 0.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(DownloadWallpaperWorker.KEY_IDS to arrayOf(*ids)), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, executor, WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(), updater, { _, _, _ -> SettableFuture.create<Void>() },
        )
        return DownloadWallpaperWorker(ApplicationProvider.getApplicationContext<Context>(), params)
    }

    @Test
    fun downloadsEveryIdAndFailsWithTheFailedCount() {
        // Only the path "ok" yields a DownloadResult; every other path yields a DownloadError.
        val source = object : ContentSource {
            override fun downloadFile(path: String, dataSuffix: Boolean) =
                if (path == "ok") flowOf<Any>(DownloadResult("$path.data", "bytes"))
                else flowOf<Any>(DownloadError("$path.data", "missing"))
        }
        // Koin holds only the source, so the worker must need nothing else from it.
        startKoin { modules(module { single<ContentSource> { source } }) }

        val result = runBlocking { worker("ok", "gone").doWork() }

        // Of the two ids, one fails, so the result is a failure carrying KEY_FAILED = 1.
        assertEquals(ListenableWorker.Result.failure(workDataOf(DownloadWallpaperWorker.KEY_FAILED to 1)), result)
        // Progress reports indices 0 and 1 in order, one per id; -1 would mean the key was
        // missing.
        assertEquals(listOf(0, 1), progress.map { it.getInt(DownloadWallpaperWorker.KEY_INDEX, -1) })
        // If every download succeeds, the result is a success with no output data.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker("ok").doWork() })
        // With no ids at all, the worker fails with no output data.
        assertEquals(ListenableWorker.Result.failure(), runBlocking { worker().doWork() })
    }
}
