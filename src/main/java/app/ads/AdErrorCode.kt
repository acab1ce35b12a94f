package app.ads

/**
 * The kind of an ad failure, serialized by name as `action.ads.AdErrorCode` (AdError's code).
 * Only the kind the app raises itself is known: the reward ad's internal player failing.
 */
enum class AdErrorCode {
    RewardAdInternalPlayback,
}
