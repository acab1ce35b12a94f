package notifications

import android.app.NotificationManager
import android.content.Context

/**
 * The notification service of one context, for code that posts or cancels notifications.
 */
class ScreenInfo(val context: Context) {
    val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
