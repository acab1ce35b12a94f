/*
 * Collects flow values in one of three modes chosen by kind. Modes 0 and 1 read a begin/end pair
 * from the source and compare it with the range stored last time to derive a sort direction. They
 * push a changed direction and list to the ItemSorter and mirror both into the shared Compose
 * states. Any other kind builds a value only when the charset and order inputs match, then emits
 * it, or null, to the source, which must then be a FlowCollector.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.feed.render.ItemSorter
import c8.Z_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import units.SortOrder
import java.nio.charset.Charset

/**
 * Every field is typed Any and cast inside emit, so the caller must pass objects that fit the
 * chosen kind or a ClassCastException is thrown.
 */
class ScrollCollector(
    private val source: Any,
    private val sorter: Any,
    private val rangeState: Any,
    private val orderState: Any,
    private val listState: Any,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<Any?>
                val src = source as L7.x_2
                val begin = (src.a.e as Z_2).d()
                val end = (src.a.f as Z_2).d()
                val r = Pair(begin, end)
                val rng = rangeState as MutableState<Pair<Int, Int>>

                // Moving forward from the last position is Descending, moving back is Ascending
                val prev = rng.value
                val order = when {
                    // A negative stored begin means there is no earlier range to compare, so no
                    // direction is derived.
                    prev.first < 0 -> null
                    // Example: previous (3, 8) and new (5, 10) gives Descending, new (3, 6) gives
                    // Ascending, and an equal range keeps the current order.
                    begin > prev.first || (begin == prev.first && end > prev.second) -> SortOrder.Descending
                    begin < prev.first || (begin == prev.first && end < prev.second) -> SortOrder.Ascending
                    else -> (orderState as MutableState<SortOrder?>).value
                }
                val s = sorter as ItemSorter
                val ord = orderState as MutableState<SortOrder?>

                // The sorter hears only real direction changes, and before the state records them.
                if (order != null && order != ord.value) {
                    s.updateOrder(order)
                    ord.value = order
                }
                // The range is stored even when no direction was derived, so the next emission
                // compares against it.
                rng.value = r
                // Items reach the sorter only when the source's check passes and the list is
                // unequal to the stored one.
                if (src.m.a()) {
                    val items = listState as MutableState<List<Any?>>
                    if (items.value != list) {
                        s.updateItems(list)
                        items.value = list
                    }
                }
            }
            // Same steps as kind 0, but the range and gate come from a different source type.
            1 -> {
                val list = value as List<Any?>
                val src = source as J7.A_2
                val begin = src.b.b.d()
                val end = src.b.c.d()
                val r = Pair(begin, end)
                val rng = rangeState as MutableState<Pair<Int, Int>>

                val prev = rng.value
                val order = when {
                    prev.first < 0 -> null
                    begin > prev.first || (begin == prev.first && end > prev.second) -> SortOrder.Descending
                    begin < prev.first || (begin == prev.first && end < prev.second) -> SortOrder.Ascending
                    else -> (orderState as MutableState<SortOrder?>).value
                }
                val s = sorter as ItemSorter
                val ord = orderState as MutableState<SortOrder?>

                if (order != null && order != ord.value) {
                    s.updateOrder(order)
                    ord.value = order
                }
                rng.value = r
                if (src.f.a()) {
                    val items = listState as MutableState<List<Any?>>
                    if (items.value != list) {
                        s.updateItems(list)
                        items.value = list
                    }
                }
            }
            else -> {
                val raw = value as kh.k_2
                val charset = rangeState as Charset
                // Both conditions must hold, otherwise null is emitted downstream.
                val sorted = (charset == cj.a_2.a && (orderState as ph.a_2).a == Flow::class)
                    .let {
                        if (!it) null else {
                            val order = orderState as ph.a_2
                            val cmp = kh.l_2.c(order)
                            val merged = jh.j_2.q(raw.a.b, cmp)
                            val base = kh.i_2(raw, listState, merged, charset, null)
                            hh.a_2(base, je.e_2.P(sorter as gh.d_2, charset))
                        }
                    }
                (source as FlowCollector<Any?>).emit(sorted)
            }
        }
    }

}
