/*
 * Builds the view for a player from a Context: it creates a PlayerView, binds it to the ExoPlayer,
 * config, playback and callbacks through LazyFactory.bind, and returns it. Any exception there is
 * logged to the crash tracker as a CrashReportException. It is also sent as an AdError to the
 * purchase flow when config is set, and answered with a plain coloured View, so the caller still
 * gets a view.
 */
package app.image

import app.ads.AdErrorCode as AdCategory
import app.ads.AdError
import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import proto.CrashTrackerHolder as Diagnostics
import rewards.RewardCallbacks as AdListener
import playback.LazyFactory
import androidx.media3.ui.PlayerView as PlayerSurfaceView
import app.purchase.PurchaseViewModel
import app.logging.CrashReportException
import app.logging.NoOpLogger as DefaultErrorReporter
import app.feed.render.quote
import app.bucket.flow.WidgetUpdater

class PlayerViewFactory(
    private val resourceId: String,
    private val config: WidgetUpdater?,
    private val player: ExoPlayer,
    private val listener: Playback,
    private val onCreated: Function1<Any?, Unit>,
    private val onError: Function0<Unit>
) : Function1<Context, View> {

    override fun invoke(ctx: Context): View {
        return try {
            val playerView = PlayerSurfaceView(ctx)
            LazyFactory.bind(
                playerView,
                player,
                config,
                listener,
                onCreated,
                onError
            )
            playerView
        } catch (e2: Exception) {
            val str = "Error creating ExoPlayer view for resource: ${resourceId.quote()}"
            // An unset crash tracker is filled with the no-op logger first, so the non-null
            // assertion below holds.
            if (Diagnostics.crashTracker == null) {
                val defaultReporter = DefaultErrorReporter
                DefaultErrorReporter::class.simpleName
                Diagnostics.crashTracker = defaultReporter
            }
            val reporter = Diagnostics.crashTracker
            reporter!!.logThrowable(CrashReportException(str, e2))
            if (config != null) {
                val adError = AdError(
                    AdCategory.RewardAdInternalPlayback,
                    "$str: ${e2.message}",
                    "RewardAdInternal"
                )
                // The error goes to the PurchaseViewModel's current listener. config's owner must
                // be that view model, and a null listener means no report.
                val adListener = (config.owner as PurchaseViewModel).shouldShow.value as AdListener?
                adListener?.onError(adError)
            }
            // plain placeholder view when the player view cannot be created
            View(ctx).apply {
                setBackgroundColor(-1997652452)
            }
        }
    }
}
