package app.deeplink

import app.navigation.ConfigUpdate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The coroutine [CollectionLauncher.launchCollection] starts for one update; the launcher builds
 * it in its compiled form (launcher, update, completion).
 */
class CollectContinuation(
    private val launcher: CollectionLauncher,
    private val update: ConfigUpdate,
) : suspend (CoroutineScope) -> Unit {
    constructor(launcher: CollectionLauncher, update: ConfigUpdate, completion: Continuation<*>?) : this(launcher, update)

    override suspend fun invoke(scope: CoroutineScope) = scope.collectInto(launcher, update)
}

private suspend fun CoroutineScope.collectInto(
    launcher: CollectionLauncher,
    sink: ConfigUpdate
) {
    // Each config value is forwarded to the sink through an emitter bound to this scope.
    launcher.config.screenState.collect(
        UpdateForwarder(sink, launcher, this)
    )
}

/**
 * Waits for the presenter to be ready: a false value is passed over; the first true hands
 * [update] to the launcher's [CollectionLauncher.events] and cancels [scope], which ends the
 * launched collection. (Kind 9 of the R8-merged `app.flow14.ConfigFlowEmitter`.)
 */
private class UpdateForwarder(
    private val update: ConfigUpdate,
    private val launcher: CollectionLauncher,
    private val scope: CoroutineScope,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!(value as Boolean)) return
        // Suspends until the shared flow takes the event, so events keep their order.
        launcher.events.emit(update)
        scope.cancel(null)
    }
}
