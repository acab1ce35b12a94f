package app.collection

import app.content.id.CollectionId
import app.content.id.RemixId
import app.content.id.WallpaperDownloadMedia
import app.image.ImageSize
import app.media.MediaId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import testing.ServedApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ServedCollectionTest {
    private val app = ServedApp()

    @After
    fun tearDown() = app.close()

    /** The served content, loaded and mapped by the app's own stream, gives the collection repository the category's served wallpapers. */
    @Test
    fun theServedCategoryIsACollectionOfItsServedWallpapers() = runBlocking {
        val koin = app.start()

        // The category and the wallpapers come through two streams of one list: the wallpapers may follow the category.
        val night = withTimeout(10_000) { koin.get<CollectionRepository>().observeCollection(CollectionId("c~artistone~night")).first { it?.wallpapers.orEmpty().isNotEmpty() } }!!
        assertEquals("Night", night.label)
        assertEquals(listOf(RemixId("w~1003"), RemixId("w~1004")), night.wallpapers.map { it.id })
        assertEquals("Moon", night.wallpapers.first().label)
        assertEquals(WallpaperDownloadMedia(ImageSize(1440, 3200), MediaId(1491149005), MediaId(1491149006)), night.wallpapers.first().downloadMedia)
    }
}
