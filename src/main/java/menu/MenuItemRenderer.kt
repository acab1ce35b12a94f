package menu

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import app.ui.compose.MenuItemModel
import app.ui.compose.MenuItemViewState
import app.ui.compose.renderMenuItems

/**
 * Draws one menu item as the row of menu items draws its items, in the compiled form its callers
 * use (explicit composer, flags and the defaults mask: bit 2, the modifier).
 */
fun renderMenuItem(theme: Render, item: MenuItemModel, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
    ComposeBridges.composed(composer, 0) {
        renderMenuItems(MenuItemViewState(item, false), if (default and 4 != 0) Modifier else modifier!!)
    }
}
