// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package visibility

import app.feed.render.ViewState as FeedItem
import app.feed.render.ViewVisibleState
import units.SortOrder as ScrollDirection
import app.sort.ViewComparator
import app.util.takeAfter
import app.util.takeBefore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class VisibleItemsLoader(
    val tracker: VisibilityTracker,
    completion: Continuation<Any?>?
) : SuspendLambda(4, completion), (Any?, Any?, Any?, Any?) -> Any? {
    var data: List<FeedItem>? = null
    var items: List<ViewVisibleState>? = null
    var mode: ScrollDirection? = null

    /**
     * Builds a preload plan from the data around the visible views, in the scroll direction;
     * returns null when there is no data or no visible view.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val data = data!!
        val items = items!!
        val mode = mode
        // After sorting, the first and last entries bound the visible range.
        val items0 = items.sortedWith(ViewComparator(8))
        val idx = items0.firstOrNull()?.viewId?.let { id -> data.indexOfFirst { it.viewId() == id } } ?: -1
        // Near the top of the feed (index 3 or less, or no match giving -1) a larger window is
        // used: 8 visible and 100 further items, else 4 and 50.
        val (vc, ic) = if (idx <= 3) Pair(8, 100) else Pair(4, 50)
        if (data.isEmpty() || items0.isEmpty()) return null
        // Views whose id is missing are dropped; an id not found in data keeps index -1.
        val filtered =
            items0.mapNotNull { item ->
                val i =
                    item.viewId?.let { v ->
                        data.indexOfFirst { it.viewId() == v }
                    }
                i?.let { Pair(item, it) }
            }
        if (filtered.isEmpty()) return null
        return when (mode) {
            ScrollDirection.Descending -> {
                // For UP, loads vc items after the last visible index, then ic more beyond them;
                // with fi = 10 and vc = 4 that is the window after 10, then the one after 14.
                val fi = filtered.last().second
                val visible = data.takeAfter(fi, vc)
                val invisibleItems = data.takeAfter(fi + vc, ic)
                createPreloadPlan(visible, invisibleItems)
            }

            ScrollDirection.Ascending -> {
                val ti = filtered.first().second
                val visible = data.takeBefore(ti, vc)
                val invisibleItems = data.takeBefore(ti - vc, ic)
                createPreloadPlan(visible, invisibleItems)
            }

            else -> {
                // With no direction, each window is split evenly over both sides: 8 and 100 become
                // 4 and 50 on each side.
                val vc2 = vc / 2
                val io2 = ic / 2
                val ti = filtered.first().second
                val fi =
                    filtered.last().second
                val v =
                    data.takeBefore(ti, vc2) + data.takeAfter(fi, vc2)
                createPreloadPlan(
                    v,
                    data.takeBefore(ti - vc2, io2) + data.takeAfter(fi + vc2, io2),
                )
            }
        }
    }

    /**
     * Each call builds a fresh instance holding its own arguments, so concurrent calls never share
     * state.
     */
    override fun invoke(
        newData: Any?,
        newItems: Any?,
        newMode: Any?,
        continuation: Any?
    ): Any? = VisibleItemsLoader(tracker, continuation as Continuation<Any?>).apply {
        data = newData as List<FeedItem>?
        items = newItems as List<ViewVisibleState>?
        mode = newMode as ScrollDirection?
    }.invokeSuspend(Result.success(Unit))
}
