/*
 * Shows a loading state on the registry's loading indicator and launches the billing client's
 * purchase flow on the current activity with the request's secondary spec. The activity comes from
 * the billing repository's storage, cast to a lifecycle observer. The indicator is reset once the
 * launch returns.
 */
package app.artist

import app.billing.purchase.PipelineSource
import app.billing.InAppPurchaseRepository
import app.flags.LoadingColors
import app.state.LoadingState
import app.ui3.ActivityLifecycleObserver

class ActivityLaunchCoroutine(
    val registry: ScreenRegistry,
    val request: PipelineSource,
    val allowSkip: Boolean
) {
    suspend fun invoke() {
        val notifier = registry.loadingIndicator
        val state = LoadingState(LoadingColors, null, null, null)
        notifier.update(state)
        val spec = request.secondary
        val provider = registry.activityProvider
        val billing = provider.context as InAppPurchaseRepository
        val lifecycle = billing.storage
        val observer = lifecycle as ActivityLifecycleObserver
        // Throwing here skips the indicator reset below, so the loading state stays shown.
        val host2 = observer.activity ?: throw IllegalStateException("No current activity")
        val result = billing.billingClient.launch(host2, spec, allowSkip)
        notifier.reset()
    }
}
