/*
 * Collects download statuses and reports progress in one of two ways, chosen by kind. With kind 0,
 * each progress status is shown as a notification posted for the job service, built from localized
 * text, but only when notify is set. Any other kind forwards progress to the worker instead. Other
 * statuses produce no notification.
 */
package wallpaper.download

import telmeto.wallpaper.download.DownloadWallpaperJobService
import telmeto.wallpaper.download.DownloadWallpaperWorker
import android.app.NotificationChannel
import android.app.NotificationManager
import app.download.DownloadComplete
import app.download.DownloadProgress
import app.download.Labeled
import app.inject.InjectionAware
import app.localization.Localizer
import app.notification.NotificationBuilder
import app.notification.NotificationPoster
import app.ui.util.Strings
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects
import kotlin.math.roundToInt

// Reports download progress either as a notification of the job service (kind 0) or through the worker
class ProgressNotifier(val notify: Boolean, val target: InjectionAware, val kind: Int) : FlowCollector<Labeled> {
    override suspend fun emit(value: Labeled) {
        when (kind) {
            0 -> {
                if (value is DownloadProgress && notify) {
                    val svc = target as DownloadWallpaperJobService
                    val ctx = svc.applicationContext
                    val localizer: Localizer by svc.localizer
                    // The zero-based download index is shown one-based: index 0 of 3 downloads
                    // formats as 1 and 3.
                    val text = Strings.format(
                        localizer.getString("downloadingProgressCountMessage"),
                        value.downloadIndex + 1, value.totalDownloadCount,
                    )
                    // The channel is created before each post, and the builder below uses the same
                    // channel id so the notification is placed in it.
                    val chan = NotificationChannel(
                        "brightwall.example.wallpapers.notification.channel.download",
                        localizer.getString("notificationDownloadWallpaperChannelName"),
                        NotificationManager.IMPORTANCE_LOW,
                    ).apply { description = localizer.getString("notificationDownloadWallpaperChannelDescription") }
                    val poster: NotificationPoster by svc.notificationManager
                    poster.manager.createNotificationChannel(chan)
                    val builder = NotificationBuilder(ctx, "brightwall.example.wallpapers.notification.channel.download").apply {
                        contentTitle = NotificationBuilder.limitLength(text)
                        notification.tickerText = NotificationBuilder.limitLength(text)
                        // A fraction is scaled to a percent and rounded against progressMax of
                        // 100; for example, 0.374 becomes 37.
                        val percent = (value.downloadProgress * 100).roundToInt()
                        progressMax = 100
                        progress = percent
                        notification.icon = android.R.drawable.sym_def_app_icon
                        setFlag(2, true)
                    }
                    // Posting under the service's fixed notificationId replaces the previous
                    // progress notification instead of adding a new one.
                    poster.notify(svc.notificationId, builder.build())
                }
            }
            else -> {
                if (value is DownloadProgress) {
                    // Progress goes to the worker only when notify is set; otherwise it is
                    // dropped.
                    if (notify) (target as DownloadWallpaperWorker).updateProgress(value)
                } else if (value !is DownloadComplete) {
                    Objects.toString(value)
                }
            }
        }
    }
}
