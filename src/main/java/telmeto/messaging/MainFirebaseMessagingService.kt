package telmeto.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.download.Downloader
import app.resolution.Network2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import messaging.ImageNotificationJob
import messaging.KoinDependencyProvider
import messaging.ScopeResolver
import org.koin.core.component.KoinComponent
import source.PreferencesRepository

/**
 * The app's Firebase Cloud Messaging service. Its collaborators come from Koin on first use through
 * [KoinDependencyProvider] (index 0 the strings, 1 the token's keeper, 2 the downloader, 3 the blob
 * resolver); the notification jobs read them.
 */
class MainFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {
    val strings: Lazy<Network2> = lazy { KoinDependencyProvider(0, this).invoke() as Network2 }
    val tokenStore: Lazy<ScopeResolver> = lazy { KoinDependencyProvider(1, this).invoke() as ScopeResolver }
    val productState: Lazy<Downloader> = lazy { KoinDependencyProvider(2, this).invoke() as Downloader }
    val preferencesRepository: Lazy<PreferencesRepository> =
        lazy { KoinDependencyProvider(3, this).invoke() as PreferencesRepository }

    override fun onNewToken(token: String) {
        tokenStore.value.saveToken(token)
    }

    /** A message with an image is posted on the content-updates channel once its image is downloaded. */
    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification ?: return
        val imageUri = notification.imageUrl ?: return
        val manager = getSystemService(NotificationManager::class.java)!!
        val channel = NotificationChannel(
            CHANNEL_ID,
            strings.value.getString("notificationContentUpdatesChannelName"),
            NotificationManager.IMPORTANCE_DEFAULT,
        ).apply { description = strings.value.getString("notificationContentUpdatesChannelDescription") }
        manager.createNotificationChannel(channel)
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
        // Called on FCM's worker thread: the service stays up until the download has ended.
        runBlocking {
            ImageNotificationJob(this@MainFirebaseMessagingService, imageUri, builder, System.currentTimeMillis().toInt(), manager).run()
        }
    }

    private companion object {
        const val CHANNEL_ID = "notification.channel.content_updates"
    }
}
