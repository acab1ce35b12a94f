/*
 * Reacts to ExoPlayer events for a purchase flow. onPlaybackStateChanged reports readiness to
 * onReady on each change, and for buffering, ready and ended it writes the matching PurchaseStatus
 * into the PurchaseViewModel owning item. On ready it also starts playback and notifies the
 * current AdListener; on ended it calls onPlaybackEnded and may loop. onPlayerError forwards
 * errors as an AdError, and with a null item only the player and the constructor callbacks are
 * used.
 */
package app.image

import app.ads.AdErrorCode as AdCategory
import app.ads.AdError
import androidx.media3.exoplayer.ExoPlayer as PlayerEngine
import errors.ConfigSwitchException
import rewards.RewardCallbacks as AdListener
import androidx.media3.common.PlaybackException as PlaybackError
import androidx.media3.common.Player
import androidx.media3.common.Player.Listener as PlayerListener
import app.purchase.PurchaseStatus as PurchaseState
import app.purchase.PurchaseViewModel
import app.bucket.flow.WidgetUpdater

/**
 * item's owner is cast to PurchaseViewModel without a check, so it must be one.
 */
class PlayerEventListener(
    private val onReady: Function1<Boolean, Unit>,
    private val item: WidgetUpdater?,
    private val player: PlayerEngine,
    private val onPlaybackEnded: () -> Unit,
    private val playback: Playback
) : PlayerListener {

    override fun onPlaybackStateChanged(state: Int) {
        // Report whether the player is ready (state == Player.STATE_READY)
        onReady.invoke(state == Player.STATE_READY)

        when (state) {
            2 -> { // STATE_BUFFERING
                item?.let {
                    (it.owner as PurchaseViewModel).purchaseStatus.value = PurchaseState.Buffering
                }
            }
            3 -> { // STATE_READY
                // This is forced on every transition to ready, for example after buffering or
                // after the loop seek below.
                player.playWhenReady = true
                item?.let {
                    (it.owner as PurchaseViewModel).let { viewModel ->
                        val listener = viewModel.shouldShow.value as AdListener?
                        listener?.onPlaybackReady()
                        viewModel.purchaseStatus.value = PurchaseState.Playing
                        // shouldShow is read again after the status update, so onPlaybackStarted
                        // reaches whichever listener is current at that point.
                        val current = viewModel.shouldShow.value as AdListener?
                        current?.onPlaybackStarted()
                    }
                }
            }
            4 -> { // STATE_ENDED
                onPlaybackEnded.invoke()
                item?.let {
                    (it.owner as PurchaseViewModel).purchaseStatus.value = PurchaseState.Complete
                }
                when (val p = playback) {
                    is Playback -> {
                        // Loops only for a non-negative seek position; null or a negative value lets
                        // playback stay ended.
                        val loopMillis = p.seekToMillisOnLoop?.takeIf { millis -> millis >= 0 }
                        loopMillis?.let {
                            // Example: a value of 0 seeks to the start and plays again, after
                            // onPlaybackEnded and the Complete status have already been issued.
                            player.seekTo(it.toLong())
                            player.playWhenReady = true
                        }
                    }
                    else -> throw ConfigSwitchException(0)
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackError) {
        item?.let {
            val adError = AdError(
                AdCategory.RewardAdInternalPlayback,
                "Playback error: ${error.message}",
                "RewardAdInternal"
            )
            (((it.owner as PurchaseViewModel).shouldShow.value)
                    as AdListener?)?.onError(adError)
        }
    }
}
