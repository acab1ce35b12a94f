package app.settings

import app.flow2.KindedFlowCollector
import kotlinx.coroutines.CoroutineScope

/** Collects the settings of [source] within the given scope. */
class CollectSettingsContinuation(
    private val source: ProgressTracker
) : Any() {
    suspend operator fun invoke(scope: CoroutineScope) {
        val tree = source.tree

        // Settings flow is collected with a KindedFlowCollector of kind 2 bound to the source and
        // scope; the local tree value is not used.
        source.settingsSource.observeSettings().collect(KindedFlowCollector(2, source, scope))
    }
}
