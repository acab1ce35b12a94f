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

/**
 * Suspend lambda of three arguments plus a continuation, hence arity 4; it never suspends, so
 * invokeSuspend computes the whole result in one pass.
 */
internal class VisibleItemsLoader(
    val tracker: VisibilityTracker,
    completion: Continuation<Any?>?
) : SuspendLambda(4, completion), (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Set by invoke on the fresh instance before invokeSuspend runs; data and items must be
     * non-null there, while mode may stay null.
     */
    var data: List<FeedItem>? = null
    var items: List<ViewVisibleState>? = null
    var mode: ScrollDirection? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val data = data!!
        val items = items!!
        val mode = mode
        val sortedItems = items.sortedWith(ViewComparator(8))
        // Index in data of the first sorted item's viewId, or -1 when there is no item, its viewId
        // is null or nothing matches.
        val topIndex = sortedItems.firstOrNull()?.viewId?.let { id -> data.indexOfFirst { it.viewId() == id } } ?: -1
        // topIndex 2 gives 8 visible and 100 preload items, topIndex 10 gives 4 and 50; -1 also
        // counts as near the start.
        val (visibleCount, preloadCount) = if (topIndex <= 3) Pair(8, 100) else Pair(4, 50)
        if (data.isEmpty() || sortedItems.isEmpty()) return null
        val filtered =
            sortedItems.mapNotNull { item ->
                val i =
                    item.viewId?.let { v ->
                        data.indexOfFirst { it.viewId() == v }
                    }
                // Only a null viewId drops an item; an id missing from data keeps the item with
                // index -1.
                i?.let { Pair(item, it) }
            }
        if (filtered.isEmpty()) return null
        return when (mode) {
            ScrollDirection.Descending -> {
                // For UP, loads visibleCount items after the last visible index, then preloadCount
                // more beyond them; with lastVisibleIndex = 10 and visibleCount = 4 that is the
                // window after 10, then the one after 14.
                val lastVisibleIndex = filtered.last().second
                val visible = data.takeAfter(lastVisibleIndex, visibleCount)
                val invisibleItems = data.takeAfter(lastVisibleIndex + visibleCount, preloadCount)
                createPreloadPlan(visible, invisibleItems)
            }

            ScrollDirection.Ascending -> {
                val firstVisibleIndex = filtered.first().second
                // Mirrors the Descending case with takeBefore from the first visible index; with
                // index 20 and visibleCount 4, the preload window is taken before 16.
                val visible = data.takeBefore(firstVisibleIndex, visibleCount)
                val invisibleItems = data.takeBefore(firstVisibleIndex - visibleCount, preloadCount)
                createPreloadPlan(visible, invisibleItems)
            }

            else -> {
                // A null mode splits both counts around the visible range: with 4 and 50, two
                // visible and 25 preload items are asked for on each side.
                val halfVisible = visibleCount / 2
                val halfPreload = preloadCount / 2
                val firstVisibleIndex = filtered.first().second
                val lastVisibleIndex =
                    filtered.last().second
                val visible =
                    data.takeBefore(firstVisibleIndex, halfVisible) + data.takeAfter(lastVisibleIndex, halfVisible)
                createPreloadPlan(
                    visible,
                    data.takeBefore(firstVisibleIndex - halfVisible, halfPreload) + data.takeAfter(lastVisibleIndex + halfVisible, halfPreload),
                )
            }
        }
    }

    /**
     * Builds a new loader for every call, so calls do not share fields, then runs it at once with
     * a successful Unit result.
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
