package navigation

import rewards.RewardCallbacks

/** What the navigator asks of the attached activity. */
interface HostActivity {
    fun showRewardAd(callbacks: RewardCallbacks)

    fun finish()
}
