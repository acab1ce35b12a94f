/*
 * Runs MainFirebaseMessagingService under MainApplication and calls its callbacks directly. A
 * notification message with an image must be posted once on its channel with a picture, and a new
 * token must reach the account's token flow. Each test instance makes its own LocalServices, which
 * starts a server when created, but only the image test points the app's hosts at it. tearDown
 * stops the server, clears the setting and stops Koin after both tests.
 */
package telmeto.messaging

import account.UserProfileSyncer
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import testing.LocalServices
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainFirebaseMessagingServiceTest {
    /**
     * Making this starts a server even in tests that never call serve, and tearDown stops it
     * either way.
     */
    private val services = LocalServices()

    @After
    fun tearDown() {
        services.stop()
        stopApp()
    }

    /** A pushed message with an image is posted, once the image is downloaded, with it as the big picture. */
    @Test
    fun aPushedMessageWithAnImagePostsItAsTheBigPicture() {
        // Serving before the message is handled points the app's hosts at the local server.
        services.serve()
        val message = RemoteMessage(
            bundleOf("gcm.n.e" to "1", "gcm.n.title" to "New", "gcm.n.body" to "Fresh wallpapers", "gcm.n.image" to "https://img.example/1491148717.png"),
        )
        // The assertions follow at once, so the notification must already be posted when
        // onMessageReceived returns.
        Robolectric.setupService(MainFirebaseMessagingService::class.java).onMessageReceived(message)

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
        // single fails if no notification, or more than one, was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("New", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Content updates", manager.getNotificationChannel(posted.channelId).name)
        // Either picture extra is accepted, and at least one must be present.
        assertNotNull(posted.extras.get(NotificationCompat.EXTRA_PICTURE) ?: posted.extras.get(NotificationCompat.EXTRA_PICTURE_ICON))
    }

    /** A new registration token reaches the account through the app's token keeper. */
    @Test
    fun aNewTokenIsKeptForTheAccount() {
        // The token is passed straight to the service, with no server involved.
        Robolectric.setupService(MainFirebaseMessagingService::class.java).onNewToken("token-2")
        assertEquals("token-2", GlobalContext.get().get<UserProfileSyncer>().analytics.tokenFlow().value)
    }
}
