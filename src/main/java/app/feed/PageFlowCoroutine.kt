/*
 * Every emission of flow launches a separate coroutine in collector that animates pageState to
 * item 0, so collection never waits for a scroll to finish.
 */
package app.feed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

suspend fun PageFlowCoroutine(flow: SharedFlow<Unit>, collector: CoroutineScope, pageState: LazyStaggeredGridState) {
    flow.collect { collector.launch { PageCountCollector(pageState) } }
}
