package app.paywall

import app.artist.ActivityLaunchCoroutine

class SubscriptionExpiryWaiter(
    private val viewModel: PaywallViewModel,
) {
    /**
     * If a subscription is pending, runs its launch coroutine on the dispatcher,
     * then marks the view model as loaded.
     */
    suspend fun await() {
        // Nothing is pending, so return without touching the dispatcher, and loaded stays as it
        // was.
        val subscription = viewModel.subscription ?: return
        val dispatcher = viewModel.dispatcher

        ActivityLaunchCoroutine(
            registry = dispatcher,
            request = subscription,
            allowSkip = true,
        ).invoke()
        // This is set only after the launch coroutine returns, so loaded never turns true while
        // the change is still running.
        viewModel.loaded = true
    }
}
