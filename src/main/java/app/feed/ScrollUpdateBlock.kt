/*
 * Collects a flow of item lists with a kind-0 ScrollCollector, so each emitted list can update the
 * shared range, order and item states and the sorter.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.feed.render.ItemSorter
import kotlinx.coroutines.flow.Flow
import units.SortOrder

class ScrollUpdateBlock(
    private val flow: Flow<List<Any?>>,
    private val source: L7.x_2,
    private val sorter: ItemSorter,
    private val rangeState: MutableState<Pair<Int, Int>>,
    private val orderState: MutableState<SortOrder?>,
    private val listState: MutableState<List<Any?>>
) {
    suspend fun invoke() {
        val itemSorter = sorter
        val range = rangeState
        val snapshot = source
        val order = orderState
        val items = listState
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        flow.collect(
            ScrollCollector(
                source = snapshot,
                sorter = itemSorter,
                rangeState = range,
                orderState = order,
                listState = items,
                kind = 0
            )
        )
    }
}
