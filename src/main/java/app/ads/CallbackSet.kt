package app.ads

import app.meta.MetaHolder
import rewards.RewardCallbacks

/**
 * A screen's reward-ad callbacks: each event of the ad's player goes to [stateHolder]; the screen
 * follows the paywall's events through [uiStateStore] meanwhile, and [metaHolder] gives the
 * analytics attributes of its events.
 */
class CallbackSet(
    val stateHolder: StateHolder,
    val uiStateStore: UiStateStore,
    val metaHolder: MetaHolder,
) : RewardCallbacks {

    /** Where the ad's events go. */
    fun interface StateHolder {
        fun dispatch(event: Any?)
    }

    /** The paywall events the screen follows while the ad runs. */
    fun interface UiStateStore {
        fun events(): Any?
    }

    /** The ad's video is ready to play. */
    object PlaybackReady

    /** The ad's video started. */
    object PlaybackStarted

    override fun onPlaybackReady() = stateHolder.dispatch(PlaybackReady)

    override fun onPlaybackStarted() = stateHolder.dispatch(PlaybackStarted)

    override fun onError(error: AdError) = stateHolder.dispatch(error)
}
