/*
 * Feeds download events straight into WallpaperDownloader.onDownloadEvent and checks the batch
 * state it derives from them: scaled progress, URL counts and the errors of a finished batch.
 */
package app.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import source.DiskBacked

class WallpaperDownloaderTest {
    /**
     * Unconfined runs coroutines started in this scope in place on the calling thread; the state
     * is asserted right after send returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val downloader = WallpaperDownloader(scope)

    @After
    fun stop() = scope.cancel()

    private fun send(vararg events: Labeled) = runBlocking { events.forEach { downloader.onDownloadEvent(it) } }

    @Test
    fun progressIsScaledAndBatchCompletes() {
        send(DownloadStarting("a"), DownloadInProgress("a", 0.5f))
        // Download progress fills the band above 0.12, so 0.5 becomes 0.5 × 0.88 + 0.12 = 0.56,
        // with 0 of 1 URLs done.
        assertEquals(DownloadProgress(0.5f * .88f + .12f, 0, 1), downloader.state.value)
        send(DownloadSuccess("a", DiskBacked("/tmp/a")))
        assertEquals(DownloadCompleted(null, 1), downloader.state.value)
    }

    @Test
    fun duplicatesCountOnceAndErrorsAreReported() {
        send(DownloadQueued("a"), DownloadStarting("a"), DownloadStarting("b"), DownloadInProgress("c", 1f))
        // Queued and repeated Starting events for a count once and b adds a second URL, while
        // progress for the unseen c is not counted. That gives two URLs, none done, shown at 0.1.
        assertEquals(DownloadProgress(.1f, 0, 2), downloader.state.value)
        send(DownloadError("a", "boom"), DownloadCancelled("b"))
        // An error and a cancel close the batch; the cancelled URL is not listed among the errors,
        // and the count is 1.
        assertEquals(DownloadCompleted(listOf(DownloadError("a", "boom")), 1), downloader.state.value)
        // The next URL starts a fresh batch.
        send(DownloadStarting("d"))
        assertEquals(DownloadProgress(.1f, 0, 1), downloader.state.value)
    }
}
