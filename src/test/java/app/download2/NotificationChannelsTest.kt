/*
 * Drives NotificationChannels with a NotificationStore stub whose flow yields one canned outcome:
 * either ContentLoaded with a one-image media map, or ContentError. Each test calls download(1L)
 * and reads the pending-request sets it emits. It then passes the same channels to a
 * MediaMapStore, and in the last test to a whole MediaImageRepository. The map load is therefore
 * finished before sizes are asked for or images resolved.
 */
package app.download2

import app.flow.session.ChannelHolder
import app.flow.session.ConnectivityMonitor
import app.flow.session.SessionState
import app.flow3.EventBus
import app.image.UrlImage
import app.imagerole.ImageRole
import app.media.MediaHolder
import app.media.MediaId
import app.remotecontent.ContentError
import app.remotecontent.ContentLoaded
import app.remotecontent.RemoteContent
import app.remotecontent.RemoteImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mediaimage.MediaImageRepository
import mediaimage.MediaMapConfigProvider
import mediaimage.MediaMapStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import sizing.SizeResolver
import sizing.SizingContext
import sizing.ViewSpecs
import sync.SyncEngine

/** The media map repository's downloads (the DI's NotificationChannels) and the store of the map they load. */
class NotificationChannelsTest {
    private val monitor = object : ConnectivityMonitor { override val isConnected = true }
    /**
     * A single image, id 7, in the SD downloadable wallpaper role; the expected sizes below come
     * from this entry.
     */
    private val map = RemoteContent(listOf(RemoteImage(7, ImageRole.DownloadableWallpaperSd, "https://img.example/7.jpg")))

    /**
     * outcome is typed Any so one helper can feed either a ContentLoaded or a ContentError into
     * the store's flow.
     */
    private fun channels(outcome: Any) = NotificationChannels(NotificationStore { flowOf(outcome) })

    @Test
    fun aRequestIsPendingUntilTheMediaMapLoadsWhoseSizesTheStoreThenGives() = runBlocking {
        val channels = channels(ContentLoaded(map, "https://media.example/v1/map-v1-Compose-sd"))
        val config = MediaMapConfigProvider()

        // Request 1 is pending as "1" while the load runs, and the set empties once the outcome
        // arrives.
        assertEquals(listOf(setOf("1"), emptySet<String>()), channels.download(1L).toList())
        // The store maps each RemoteImage to media id, then role, then a UrlImage holding the URL
        // and two null values.
        assertEquals(
            mapOf(MediaId(7) to mapOf(ImageRole.DownloadableWallpaperSd to UrlImage("https://img.example/7.jpg", null, null))),
            MediaMapStore(channels, config, monitor).getMediaSizes(null),
        )
        // Loading the map also publishes it into the config provider.
        assertEquals(map, config.config.value)
    }

    @Test
    fun aFailedDownloadEndsTheRequestWithNoMediaMap() = runBlocking {
        val channels = channels(ContentError("Failed to download content from network"))

        // A failed load still clears the pending set, just as a successful one does.
        assertEquals(listOf(setOf("1"), emptySet<String>()), channels.download(1L).toList())
        // With an error outcome the store has no map, so sizes come back null rather than empty.
        assertNull(MediaMapStore(channels, MediaMapConfigProvider(), monitor).getMediaSizes(null))
    }

    @Test
    fun aRepositoryWhoseMediaMapFailedToDownloadIsNotReady() = runBlocking {
        // SupervisorJob keeps a failure in one child coroutine from cancelling its siblings; the
        // scope is cancelled at the end to stop them.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val channels = channels(ContentError("Failed to download content from network"))
        val config = MediaMapConfigProvider()
        val session = SessionState(null, scope)
        val repository = MediaImageRepository(
            config, channels, MediaMapStore(channels, config, monitor), SizeResolver(ViewSpecs(emptyMap()), SizingContext(1080)),
            session, SyncEngine(), ChannelHolder(), EventBus(),
        )

        // Emits request 1 on the session's fifthUpdates; the wait below then watches the
        // repository's pending set return to empty.
        session.fifthUpdates.emit(1L)
        // Waits up to five seconds for the pending set to be empty again, meaning the failed load
        // has ended.
        withTimeout(5_000) { repository.pendingDownloads.first { it == emptySet<String>() } }
        val error = assertThrows(IllegalArgumentException::class.java) {
            repository.resolveImage(MediaHolder(MediaId(7), null, null), ImageRole.DownloadableWallpaperSd)
        }
        // The message names the map repository as not ready, which is how resolving fails after
        // the media map could not be downloaded.
        assertEquals("MediaMapRepository is not ready", error.message)
        scope.cancel()
    }
}
