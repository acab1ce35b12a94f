package app.ads

/**
 * The kind of an ad failure, serialized by name as `action.ads.AdErrorCode` (AdError's code).
 * The kinds the app raises: the reward ad's internal player failing, and no rewarded ad to show
 * (the ad network's no-fill; the main activity's reward-ad host).
 */
enum class AdErrorCode {
    RewardAdInternalPlayback,
    NoFill,
}
