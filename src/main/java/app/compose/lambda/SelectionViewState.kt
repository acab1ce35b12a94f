/*
 * Describes one selectable item: its sink, shape, key, menu model and selected flag. Defaults are
 * a radio style and no horizontal centering, and viewId is always null.
 */
package app.compose.lambda

import app.feed.render.ViewId
import app.feed.render.ViewItem
import app.ui.compose.MenuItemModel
import shape.SingleShape

data class SelectionViewState(
    val eventSink: (SelectionViewEvent) -> Unit,
    val shape: SingleShape,
    val key: Any,
    val menuItem: MenuItemModel,
    val selected: Boolean,
    val selectionViewStyle: SelectionViewStyle = SelectionViewStyle.Radio,
    val centerHorizontally: Boolean = false
) : ViewItem {
    override fun viewId(): ViewId? = null
}
