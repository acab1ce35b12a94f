/*
 * Groups selection items for a grid together with an event handler and a grid spec, and has no
 * view id.
 */
package app.compose.lambda

import app.feed.render.ViewId
import app.feed.render.ViewItem
import app.search.SearchEventHandler

data class SelectionGroupViewState(
    val eventSink: SearchEventHandler,
    val viewSpec: Grid,
    val items: ArrayList<SelectionViewState>,
    val allowMultipleSelections: Boolean
) : ViewItem {
    /**
     * Computed once at construction and not part of the data-class equality. With multiple
     * selections allowed it is items itself. Otherwise each item is copied with its sink replaced
     * by a variant-0 forwarder, which hands each event on to the original item's sink.
     */
    val selectionItems: List<SelectionViewState> = if (allowMultipleSelections) items else items.map {
        SelectionViewState(eventSink = SelectionEventForwarder(it, 0),
            shape = it.shape,
            key = it.key,
            menuItem = it.menuItem,
            selected = it.selected,
            selectionViewStyle = it.selectionViewStyle,
            centerHorizontally = it.centerHorizontally)
    }
    override fun viewId(): ViewId? = null
}
