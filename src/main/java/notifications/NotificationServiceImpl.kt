package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mediaimage.NotificationService

/**
 * The notification service: [state] tells whether the user lets the app post notifications, read
 * from the system when the service is built.
 */
class NotificationServiceImpl(context: Context) : NotificationService {
    private val manager = NotificationManagerCompat.from(context)

    val state: StateFlow<Boolean> = MutableStateFlow(manager.areNotificationsEnabled())
}
