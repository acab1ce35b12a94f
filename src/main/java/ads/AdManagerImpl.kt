package ads

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The ads: its [rewardedAd] slot and [preload], which loads nothing (ads load nothing here). */
class AdManagerImpl : AdManager {
    val rewardedAd = RewardedAd()

    fun preload() {}

    /** The rewarded ad: [adState] is the ad loaded, null while none. */
    class RewardedAd {
        val adState: StateFlow<Any?> = MutableStateFlow(null)
    }
}
