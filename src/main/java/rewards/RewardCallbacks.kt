package rewards

import app.ads.AdError

/**
 * The callbacks of a reward ad, handed to `ScreenPresenter.setRewardAdCallbacks`; the reward ad's
 * player (`app.image.PlayerEventListener`, `PlayerViewFactory`) tells them when its video is ready,
 * when it starts and when it fails.
 */
interface RewardCallbacks {
    fun onPlaybackReady()

    fun onPlaybackStarted()

    fun onError(error: AdError)
}
