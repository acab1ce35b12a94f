package app.rewardad

/**
 * Makes the spec of one house reward ad from its id, the url its call to action opens and the
 * least time (in milliseconds) it must be watched.
 */
interface AdComponentSource {
    fun createAd(id: RewardAdInternalId, path: String, size: Long): RewardAdInternalSpec
}
