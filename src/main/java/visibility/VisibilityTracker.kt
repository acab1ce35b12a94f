/*
 * Tracks which feed views are visible, the scroll direction, the item list and a busy flag as
 * state flows. Added views replace the visible list, set busy, and each view whose id parses is
 * handed to the renderer together with the busy flow; a non-null direction clears busy again. At
 * construction a lazily built flow starts being collected in the given scope.
 */
package visibility

import app.artist.ViewIdParser
import app.callbacks.ScreenCallbacks
import app.feed.render.ViewVisibleState
import app.feed.render.ItemSorter as VisibilityTrackerBase
import units.SortOrder as ScrollDirection
import app.flow.collectIn
import app.flow8.ArtistScreenController
import app.render4.LazyFactory
import kotlinx.coroutines.CoroutineScope as ScreenScope
import app.viewmodel.StateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class VisibilityTracker(
    val screenId: String,
    val repository: StateHolder,
    val viewResolver: ViewIdParser,
    val renderer: ArtistScreenController,
    scope: ScreenScope
) : VisibilityTrackerBase {

    val scrollDirection = MutableStateFlow<ScrollDirection?>(null)

    val items = MutableStateFlow<List<*>>(emptyList<Any?>())

    val visibleViews = MutableStateFlow<List<ViewVisibleState>>(emptyList())
    val busy = MutableStateFlow(false)

    /**
     * Collection starts in the constructor, in the scope passed in, so it begins as soon as the
     * tracker exists.
     */
    init {
        (lazy(LazyFactory(this, 22)).value as Flow<Any?>).collectIn(scope, ScreenCallbacks(this, 7))
    }

    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
    override fun onItemsAdded(visibleViews: ArrayList<*>) {
        val visibleViews = visibleViews as ArrayList<ViewVisibleState>
        // Busy is raised before any fetch, and the renderer receives the flow itself rather than a
        // snapshot of it.
        busy.value = true
        this.visibleViews.value = visibleViews
        visibleViews.forEach {
            // Views with a null viewId, or whose id parseViewId turns into null, are skipped
            // without a fetch.
            val view = it.viewId?.let { id -> viewResolver.parseViewId(id) }
            if (view != null) {
                renderer.fetchActiveUserScreen(view, busy, it.visibleIndex)
            }
        }
    }

    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
    override fun onItemsChanged(visibleViews: List<*>) {
        val visibleViews = visibleViews as List<ViewVisibleState>
        // Unlike onItemsAdded, this only replaces the list: busy is left alone and no fetch is
        // started.
        this.visibleViews.value = visibleViews

        visibleViews
            .mapNotNull { view -> view.viewId?.let { id -> viewResolver.parseViewId(id) } }
    }

    override fun onItemSelected(direction: ScrollDirection?) {
        scrollDirection.value = direction
        // A null direction updates scrollDirection but leaves busy as it was.
        if (direction != null) {
            busy.value = false
        }
    }

    fun setItems(items: List<*>) {
        this.items.value = items
    }
}
