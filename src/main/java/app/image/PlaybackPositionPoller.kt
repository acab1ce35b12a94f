package app.image

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Every 100 ms, invokes [onTick] while the player is ready, set to play and its playback is not suppressed.
 */
class PlaybackPositionPoller(
    private val player: ExoPlayer,
    private val onTick: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs the polling loop until the coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // Ticks only when the player is ready (state 3) and set to play.
            if (player.playbackState == 3 && player.playWhenReady) {
                // A suppression reason of 0 means playback is not suppressed.
                if (player.playbackSuppressionReason == 0) {
                    onTick.invoke()
                }
            }

            // Suspends between checks, which is also where cancellation ends the loop.
            delay(100L)
        }
    }
}
