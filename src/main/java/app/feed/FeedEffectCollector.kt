/*
 * A suspending block that collects itemsFlow. It hands each emission to a new
 * FeedVisibilityCollector built over the grid state, the listener and the three holders for
 * current, last and pending visible views.
 */
package app.feed

import androidx.compose.foundation.lazy.grid.LazyGridState
import app.feed.render.ItemSorter
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FeedEffectCollector(
    val itemsFlow: Flow<*>,
    val state: LazyGridState,
    val viewsVisibleListener: ItemSorter?,
    val visibleViews: MutableState<Any?>,
    val lastVisibleViews: MutableState<Any?>,
    val pendingVisibleViews: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until itemsFlow completes or the coroutine is cancelled.
        itemsFlow.collect(
            FeedVisibilityCollector(state, viewsVisibleListener, visibleViews, lastVisibleViews, pendingVisibleViews, 1)
        )
    }
}
