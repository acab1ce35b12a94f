package app.image

import ads.AdCategory
import app.ads.AdError
import engine.PlayerEngine
import errors.ConfigSwitchException
import app.flow12.SettingFlow
import listeners.AdListener
import media.PlaybackError
import media.PlayerListener
import purchase.PurchaseState
import app.purchase.PurchaseViewModel
import app.bucket.flow.WidgetUpdater

class PlayerEventListener(
    private val fgState: Function1<Boolean, Unit>,
    private val item: WidgetUpdater?,
    private val value: PlayerEngine,
    private val onPlaybackEnded: () -> Unit,
    private val threshold: Playback
) : PlayerListener {

    override fun onPlaybackStateChanged(state: Int) {
        // Report whether the player is ready (state == Player.STATE_READY)
        fgState.invoke(state == 3)

        // States other than buffering, ready and ended are ignored after the readiness callback.
        when (state) {
            2 -> { // STATE_BUFFERING
                item?.let {
                    (it.owner as PurchaseViewModel).purchaseStatus.updateState(null, PurchaseState.Buffering)
                }
            }
            3 -> { // STATE_READY
                value.playWhenReady = true
                item?.let {
                    (it.owner as PurchaseViewModel).let { viewModel ->
                        val listener = (viewModel.shouldShow.flow as SettingFlow).value as AdListener?
                        listener?.onPlaybackReady()
                        // Status becomes Playing between the readiness and started callbacks; the
                        // listener is read again for the second call.
                        viewModel.purchaseStatus.updateState(null, PurchaseState.Playing)
                        val current = (viewModel.shouldShow.flow as SettingFlow).value as AdListener?
                        current?.onPlaybackStarted()
                    }
                }
            }
            4 -> { // STATE_ENDED
                onPlaybackEnded.invoke()
                item?.let {
                    (it.owner as PurchaseViewModel).purchaseStatus.updateState(null, PurchaseState.Complete)
                }
                when (val p = threshold) {
                    is Playback -> {
                        // Loops only for a positive seek position; null or zero lets playback stay
                        // ended.
                        val sec = p.seekToMillisOnLoop?.takeIf { sec -> sec > 0 }
                        sec?.let {
                            // Seeks to the loop position and resumes playback.
                            value.seekTo(5, it)
                            value.playWhenReady = true
                        }
                    }
                    else -> throw ConfigSwitchException(0)
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackError) {
        // Errors are forwarded only when a widget updater was supplied.
        item?.let {
            val adError = AdError(
                AdCategory.RewardAdInternalPlayback,
                "Playback error: ${error.message}",
                "RewardAdInternal"
            )
            (((it.owner as PurchaseViewModel).shouldShow.flow as SettingFlow).value
                    as AdListener?)?.onError(adError)
        }
    }
}
