package playback

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.bucket.flow.WidgetUpdater
import app.image.Playback
import app.image.PlayerEventListener

/**
 * Binds a reward ad's player view to its player, as `app.image.PlayerViewFactory` asks: the view
 * shows the player without controls, and a [PlayerEventListener] reports readiness to [onReady],
 * the player's steps to the view model behind [callbacks] and the end of playback to [onEnded];
 * the player starts at the playback's start position, muted unless it uses audio, and plays unless
 * the playback is paused.
 */
object LazyFactory {
    @Suppress("UNCHECKED_CAST")
    fun bind(
        view: PlayerView,
        player: ExoPlayer,
        callbacks: WidgetUpdater?,
        playback: Playback,
        onReady: Function1<Any?, Unit>,
        onEnded: Function0<Unit>,
    ) {
        view.useController = false
        view.player = player
        player.addListener(PlayerEventListener(onReady as Function1<Boolean, Unit>, callbacks, player, onEnded, playback))
        player.volume = if (playback.useAudio) 1f else 0f
        playback.startPositionMillis?.let { player.seekTo(it.toLong()) }
        player.playWhenReady = !playback.pausePlayback
    }
}
