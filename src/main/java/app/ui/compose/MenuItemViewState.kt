/*
 * View state for menu items with padding and a centring flag. The single-item constructor wraps
 * one item with zero padding, and viewId gives no id.
 */
package app.ui.compose

import app.feed.render.ViewState
import app.feed.render.ViewId
import androidx.compose.ui.unit.Dp

data class MenuItemViewState(
    val menuItems: List<MenuItemModel>,
    val itemPadding: Dp = Dp(0f),
    val centerItems: Boolean = false,
) : ViewState {
    constructor(menuItem: MenuItemModel, centerItems: Boolean) :
            this(
                listOf(menuItem),
                Dp(0f),
                centerItems
            )

    override fun viewId(): ViewId? = null
}
