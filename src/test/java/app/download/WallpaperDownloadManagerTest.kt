/*
 * Runs a WallpaperDownloadManager end to end against a local HTTP server that serves a 50,000-byte
 * image. It checks the event stream that one download produces and the batch state left in the
 * WallpaperDownloader the manager is given. Each test builds a fresh downloader and repository
 * through manager() and collects the flow from download() with runBlocking. Only after that does
 * it read repository.state, so every state assertion depends on the download flow having finished
 * or been cut off first.
 */
package app.download

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.flow.session.ConnectivityMonitor
import app.flow3.FlowSource
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import source.DiskBacked
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class WallpaperDownloadManagerTest {
    /**
     * Casting 0..49,999 to Byte repeats the pattern 0..127, -128..-1, so a truncated or reordered
     * copy fails assertArrayEquals.
     */
    private val image = ByteArray(50_000) { it.toByte() }
    /**
     * Port 0 lets the OS pick a free port. Only /wallpaper.jpg has a handler, so any other path,
     * such as /gone.jpg, gets the JDK server's 404 reply.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/wallpaper.jpg") { exchange ->
            exchange.sendResponseHeaders(200, image.size.toLong())
            exchange.responseBody.use { it.write(image) }
        }
        start()
    }
    /**
     * Read after start(), so the port is the one actually bound.
     */
    private val base = "http://127.0.0.1:${server.address.port}"

    @After fun tearDown() { server.stop(0) }

    /**
     * connected feeds the ConnectivityMonitor stub, and false makes the downloader see no network.
     * The repository is returned alongside the manager because results are checked through its
     * state.
     */
    private fun manager(connected: Boolean = true): Pair<WallpaperDownloadManager, WallpaperDownloader> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val downloader = UrlDownloader(
            GlobalScope,
            object : ConnectivityMonitor { override val isConnected = connected },
            app.context2.ContextHolder(context),
            FlowSource(GlobalScope, Dispatchers.IO),
        )
        val repository = WallpaperDownloader(GlobalScope)
        return WallpaperDownloadManager(downloader, repository, GlobalScope) to repository
    }

    @Test
    fun wallpaperDownloadEndsAsAFile() {
        val (manager, repository) = manager()
        // toList() blocks until the download flow completes, so events holds the whole sequence
        // from DownloadStarting to the terminal event.
        val events = runBlocking { manager.download("$base/wallpaper.jpg").toList() }

        assertEquals(DownloadStarting("$base/wallpaper.jpg"), events.first())
        val success = events.last() as DownloadSuccess
        assertArrayEquals(image, File((success.dataHandle as DiskBacked).filePath).readBytes())
        // Progress may be null; a null counts as 0 and passes the range check.
        assertTrue(events.filterIsInstance<DownloadInProgress>().all { (it.progress ?: 0f) in 0f..1f })
        // One URL finished without errors: a null error list and a count of 1.
        assertEquals(DownloadCompleted(null, 1), repository.state.value)
    }

    @Test
    fun missingFileAndNoNetworkEndAsErrors() {
        val (manager, repository) = manager()
        // /gone.jpg has no handler, so the server answers 404 and the terminal error's message
        // carries that code.
        val missing = runBlocking { manager.download("$base/gone.jpg").toList() }.last()
        assertTrue(missing is DownloadError && "404" in missing.message)
        // The failed URL is recorded as one error in the completed batch state.
        assertEquals(1, (repository.state.value as DownloadCompleted).errors?.size)

        // A fresh manager with a disconnected monitor fails on the same URL that the server does
        // serve.
        val offline = runBlocking { manager(connected = false).first.download("$base/wallpaper.jpg").toList() }
        assertTrue(offline.last() is DownloadError)
    }

    @Test
    fun aDownloadItsCollectorStopsEndsAsCancelled() {
        val (manager, repository) = manager()
        // take(1) stops collecting after the first event, yet the repository still reaches
        // DownloadCompleted instead of staying in progress.
        runBlocking { manager.download("$base/wallpaper.jpg").take(1).toList() }
        assertTrue(repository.state.value is DownloadCompleted)
    }
}
