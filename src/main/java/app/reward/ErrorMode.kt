package app.reward

/**
 * Why the reward-ad error screen is shown: no network, ads not consented to, or any other
 * failure (the three messages [RewardAdErrorViewModel] builds).
 */
enum class ErrorMode {
    NetworkError,
    AdConsentDenied,
    Other,
}
