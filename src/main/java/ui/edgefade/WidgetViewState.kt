/*
 * View state that wraps one menu item model and reports no view id.
 */
package ui.edgefade

import app.feed.render.ViewId
import app.feed.render.ViewState
import app.ui.compose.MenuItemModel

data class WidgetViewState(
    val menuItem: MenuItemModel,
) : ViewState {
    override fun viewId(): ViewId? = null
}
