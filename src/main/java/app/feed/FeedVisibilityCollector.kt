package app.feed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import app.feed.render.ItemSorter
import app.feed.render.ViewVisibleState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives each list of visible views of a feed grid (FeedEffectCollector collects them) and
 * tells the listener, as renderVisibleViews does: a list whose first and last positions equal
 * the last ones seen is dropped; while the grid scrolls the newest list is only held in
 * [pendingVisibleViews], otherwise it becomes [visibleViews] and the listener hears it at once.
 * [kind] is the form the feed's composable built it with (1 for the grid feed).
 */
class FeedVisibilityCollector(
    val state: LazyGridState,
    val viewsVisibleListener: ItemSorter?,
    val visibleViews: MutableState<Any?>,
    val lastVisibleViews: MutableState<Any?>,
    val pendingVisibleViews: MutableState<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val views = (value as? List<*>)?.filterIsInstance<ViewVisibleState>() ?: return
        val range = (views.firstOrNull()?.visibleIndex ?: -1) to (views.lastOrNull()?.visibleIndex ?: -1)
        if (range == lastVisibleViews.value) return
        lastVisibleViews.value = range
        if (state.isScrollInProgress) {
            pendingVisibleViews.value = views
        } else {
            visibleViews.value = views
            viewsVisibleListener?.onItemsChanged(views)
        }
    }
}
