package app.ads

/**
 * The kind of an ad failure, serialized by name as `action.ads.AdErrorCode` (AdError's code).
 * The kinds the app raises: the reward ad's internal player failing, and no rewarded ad to show
 * (the ad network's no-fill; the main activity's reward-ad host), and the ad network's other load
 * and show failures as the first commit's own mapping of its codes names them
 * (`helpers/LazyFactory.mapAdErrorCode`, out; [toAdError]).
 */
enum class AdErrorCode {
    RewardAdInternalPlayback,
    NoFill,
    InternalError,
    InvalidRequest,
    NetworkError,
    MediationNoFill,
    UnknownError,
}
