package app.ui.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Screen-level helpers shared by many callers. */
object ScreenComposables {
    /**
     * Collects [flow] into [collector] in a new coroutine of [scope]; the returned job stops the
     * collection.
     */
    @JvmStatic
    fun <T> launchCollect(flow: Flow<T>, scope: CoroutineScope, collector: FlowCollector<T>): Job =
        scope.launch { flow.collect(collector) }
}
