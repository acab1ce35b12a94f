/*
 * Turns a finished image download into a big-picture notification. Only a DownloadSuccess state
 * goes on: its data handle is resolved through the service's preferences repository, the bytes are
 * decoded to a bitmap, and the shared builder gets a large icon and a BigPictureStyle before the
 * notification is posted under the given id. Any other state, an unresolved handle or undecodable
 * bytes ends the call without posting.
 */
package messaging

import telmeto.messaging.MainFirebaseMessagingService
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.graphics.drawable.IconCompat
import app.download.DownloadSuccess
import app.download.Labeled
import androidx.core.app.NotificationCompat.BigPictureStyle
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import source.ResourceProviderImpl

internal class BigPictureNotificationJob(
    private val service: MainFirebaseMessagingService,
    private val builder: NotificationBuilder,
    private val notificationManager: NotificationManager,
    private val notificationId: Int
) {

    suspend fun run(state: Labeled?) {
        if (state !is DownloadSuccess) {
            return
        }

        val holder = service.preferencesRepository.value

        // The repository value must be a ResourceProviderImpl or the cast throws; a null from
        // resolve leaves the notification unchanged.
        val image = (holder as ResourceProviderImpl).resolve(state.dataHandle)
        if (image == null) {
            return
        }

        // decodeByteArray returns null for undecodable bytes; then the notification is left as it was.
        val bitmap: Bitmap = BitmapFactory.decodeByteArray(
            image.byteArray,
            0,
            image.byteArray.size
        ) ?: return
        builder.setLargeIcon(bitmap)
        val bigPicture = BigPictureStyle()
            .run {
                val iconWrapper = IconCompat.createWithBitmap(bitmap)
                bigPicture(iconWrapper.bitmap)

                val iconWrapper2 = IconCompat.createWithBitmap(bitmap)
                bigLargeIcon(iconWrapper2.bitmap)

                // Keeps the picture shown even while the notification is collapsed.
                showBigPictureWhenCollapsed(true)
            }
        builder.setStyle(bigPicture)

        val notification = builder.build()
        notificationManager.notify(
            notificationId,
            notification
        )
    }
}
