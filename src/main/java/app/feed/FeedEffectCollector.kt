package app.feed

import androidx.compose.foundation.lazy.grid.LazyGridState
import app.feed.render.ItemSorter
import app.state.MutableValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the items flow and feeds each emission to a visibility collector that updates the
 * current, last and pending visible-view values.
 */
class FeedEffectCollector(
    val itemsFlow: Flow<*>,
    val state: LazyGridState,
    val viewsVisibleListener: ItemSorter?,
    val visibleViews: MutableValue,
    val lastVisibleViews: MutableValue,
    val pendingVisibleViews: MutableValue
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        itemsFlow.collect(
            FeedVisibilityCollector(state, viewsVisibleListener, visibleViews, lastVisibleViews, pendingVisibleViews, 1)
        )
    }
}
