/*
 * Feeds BigPictureNotificationJob download events and checks what the shadow NotificationManager
 * holds. A queued download posts nothing. A finished download of real PNG bytes posts notification
 * 7 with its picture, shown even when collapsed. A finished download whose bytes are not an image
 * posts nothing. Each test starts Koin with a PreferencesRepository binding before creating the
 * messaging service.
 */
package messaging

import android.app.NotificationManager
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import app.download.DownloadQueued
import app.download.DownloadSuccess
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import source.DataBlob
import source.InMemory
import source.PreferencesRepository
import source.ResourceProviderImpl
import telmeto.messaging.MainFirebaseMessagingService

@RunWith(RobolectricTestRunner::class)
class BigPictureNotificationJobTest {
    /**
     * Koin's global context refuses a second start, so it is stopped after each test to let the
     * next one start again.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun onlyAFinishedDownloadPostsItsImageAsTheBigPicture() = runBlocking {
        startKoin { modules(module { single<PreferencesRepository> { ResourceProviderImpl() } }) }
        val app = RuntimeEnvironment.getApplication()
        // Encodes a 4x4 bitmap into real PNG bytes, so the download carries a decodable image.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // Channel "news" with a small icon set on the builder the job posts through.
        val builder = NotificationCompat.Builder(app, "news").setSmallIcon(android.R.drawable.ic_dialog_info)
        // 7 is the notification id, read back later with getNotification(7).
        val job = BigPictureNotificationJob(MainFirebaseMessagingService(), builder, manager, 7)

        job.run(DownloadQueued("https://cdn.example/w.png"))
        // An unfinished download leaves the manager empty.
        assertEquals(0, shadowOf(manager).size())

        // Bytes are handed over in memory, so no network is involved.
        job.run(DownloadSuccess("https://cdn.example/w.png", InMemory(DataBlob(png))))
        val posted = shadowOf(manager).getNotification(7)
        // Accepts the picture under either extra key; what matters is that some bitmap was
        // attached.
        assertNotNull(posted.extras.get(NotificationCompat.EXTRA_PICTURE) ?: posted.extras.get(NotificationCompat.EXTRA_PICTURE_ICON))
        assertEquals(true, posted.extras.getBoolean(NotificationCompat.EXTRA_SHOW_BIG_PICTURE_WHEN_COLLAPSED))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDownloadThatIsNotAnImagePostsNothing() = runBlocking {
        startKoin { modules(module { single<PreferencesRepository> { ResourceProviderImpl() } }) }
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val builder = NotificationCompat.Builder(app, "news").setSmallIcon(android.R.drawable.ic_dialog_info)
        val job = BigPictureNotificationJob(MainFirebaseMessagingService(), builder, manager, 7)

        // HTML text instead of image bytes: the decode fails and nothing is posted.
        job.run(DownloadSuccess("https://cdn.example/w.png", InMemory(DataBlob("<html>not found</html>".toByteArray()))))
        assertEquals(0, shadowOf(manager).size())
    }
}
