package app.purchase

import app.rewardad.RewardAdInternalSpec

/**
 * The reward-ad screen's state the purchase view model combines: the ad shown, how far its video
 * has got, the page last opened from it, the count of open actions, the attempt the ad plays in and
 * whether it has been watched to its end.
 */
data class PurchaseUiState(
    val spec: RewardAdInternalSpec?,
    val status: PurchaseStatus,
    val openedPage: String?,
    val openActions: Int?,
    val attempt: Int?,
    val watched: Boolean,
) {
    companion object {
        /** No ad yet, nothing played. */
        @JvmField
        val INITIAL = PurchaseUiState(null, PurchaseStatus.None, null, null, null, false)
    }
}
