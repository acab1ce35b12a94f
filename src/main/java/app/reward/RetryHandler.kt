package app.reward

/** What the reward-ad error screen retries with ([RewardAdErrorViewModel.retryHandler]). */
fun interface RetryHandler {
    fun retry()
}
