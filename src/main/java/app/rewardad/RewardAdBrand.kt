package app.rewardad

/**
 * The brand a house reward ad promotes: the app's own preset ad, or one of the sponsors whose ads
 * the startup list builds.
 */
enum class RewardAdBrand {
    Panels,
    Ridge,
    Dbrand,
}
