package dashboard

import app.ads.AdError
import app.settings7.Logger
import rewards.RewardCallbacks

/**
 * ActionRunner's other kinds' target: one of the presentation's events runs [onEvent], a failure
 * [onError]; [callbacks] are the ad's reward callbacks it was made for.
 */
class CallbackRelay(
    @JvmField val onEvent: () -> Unit,
    @JvmField val callbacks: RewardCallbacks,
    @JvmField val onError: (AdError) -> Unit,
) {
    companion object {
        @JvmField
        val LOG = Logger(6, "[CallbackRelay]", false)
    }
}
