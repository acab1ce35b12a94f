package app.download2

import app.flow.session.ConnectivityMonitor
import app.image.UrlImage
import app.imagerole.ImageRole
import app.media.MediaId
import app.remotecontent.ContentError
import app.remotecontent.ContentLoaded
import app.remotecontent.RemoteContent
import app.remotecontent.RemoteImage
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mediaimage.MediaMapConfigProvider
import mediaimage.MediaMapStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The media map repository's downloads (the DI's NotificationChannels) and the store of the map they load. */
class NotificationChannelsTest {
    private val monitor = object : ConnectivityMonitor { override val isConnected = true }
    private val map = RemoteContent(listOf(RemoteImage(7, ImageRole.DownloadableWallpaperSd, "https://img.example/7.jpg")))

    private fun channels(outcome: Any) = NotificationChannels(NotificationStore { flowOf(outcome) })

    @Test
    fun aRequestIsPendingUntilTheMediaMapLoadsWhoseSizesTheStoreThenGives() = runBlocking {
        val channels = channels(ContentLoaded(map, "https://media.example/v1/map-v1-Compose-sd"))
        val config = MediaMapConfigProvider()

        assertEquals(listOf(setOf("1"), emptySet<String>()), channels.download(1L).toList())
        assertEquals(
            mapOf(MediaId(7) to mapOf(ImageRole.DownloadableWallpaperSd to UrlImage("https://img.example/7.jpg", null, null))),
            MediaMapStore(channels, config, monitor).getMediaSizes(null),
        )
        assertEquals(map, config.config.value)
    }

    @Test
    fun aFailedDownloadEndsTheRequestWithNoMediaMap() = runBlocking {
        val channels = channels(ContentError("Failed to download content from network"))

        assertEquals(listOf(setOf("1"), emptySet<String>()), channels.download(1L).toList())
        assertNull(MediaMapStore(channels, MediaMapConfigProvider(), monitor).getMediaSizes(null))
    }
}
