/*
 * Downloads the image at imageUri and hands each download state to a new
 * BigPictureNotificationJob, which posts the big-picture notification once a DownloadSuccess
 * arrives. The service's productState must hold a WallpaperDownloadManager or the cast throws.
 */
package messaging

import telmeto.messaging.MainFirebaseMessagingService
import android.app.NotificationManager
import android.net.Uri
import app.download.WallpaperDownloadManager
import kotlinx.coroutines.flow.collectLatest
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder

internal class ImageNotificationJob(
    private val service: MainFirebaseMessagingService,
    private val imageUri: Uri,
    private val builder: NotificationBuilder,
    private val notificationId: Int,
    private val notificationManager: NotificationManager
) {

    suspend fun run() {
        val manager = service.productState.value as WallpaperDownloadManager
        val flow = manager.download(
            imageUri.toString()
        )
        // collectLatest cancels the handling of an earlier state when a newer one is emitted, so
        // only the latest state is sure to finish posting.
        flow.collectLatest { state ->
            BigPictureNotificationJob(
                service = service,
                builder = builder,
                notificationManager = notificationManager,
                notificationId = notificationId
            )
                .run(state)
        }
    }
}
