package app.image

import ads.AdCategory
import app.ads.AdError
import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import diagnostics.Diagnostics
import app.flow12.SettingFlow
import listeners.AdListener
import playback.LazyFactory
import playerview.PlayerSurfaceView
import app.purchase.PurchaseViewModel
import app.logging.CrashReportException
import reporting.DefaultErrorReporter
import text.quote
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
            val str = "Error creating ExoPlayer view for resource: ${quote(resourceId)}"
            // A missing reporter is filled with the default one, so the forced non-null access
            // below succeeds.
            if (Diagnostics.reporter == null) {
                val defaultReporter = DefaultErrorReporter
                DefaultErrorReporter::class.simpleName
                Diagnostics.reporter = defaultReporter
            }
            val reporter = Diagnostics.reporter
            reporter!!.report(CrashReportException(str, e2))
            // Without a widget updater, the failure is only reported and no ad error is sent.
            if (config != null) {
                val adError = AdError(
                    AdCategory.RewardAdInternalPlayback,
                    "$str: ${e2.message}",
                    "RewardAdInternal"
                )
                // The listener may be null, in which case the ad error is dropped.
                val adListener = ((config.owner as PurchaseViewModel).shouldShow.flow as SettingFlow).value as AdListener?
                adListener?.onError(adError)
            }
            // plain placeholder view when the player view cannot be created
            View(ctx).apply {
                // Fixed ARGB colour value for the fallback view.
                setBackgroundColor(-1997652452)
            }
        }
    }
}
