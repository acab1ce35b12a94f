package app.ui.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import app.ui.compose.MenuEntry
import app.ui.compose.MenuItem
import menu.MenuComposables

/**
 * A sheet's menu items in the compiled form `app.ui.SheetContentLambda` calls them (explicit
 * composer, flags and the defaults mask: bit 2, the modifier).
 */
object MenuItemViews {
    /** A [MenuEntry] has no member to draw from: the box its modifier lays out. */
    @JvmStatic
    fun Item(render: Render, entry: MenuEntry, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        ComposeBridges.composed(composer, 0) { Box(if (default and 4 != 0) Modifier else modifier!!) }
    }

    /** A [MenuItem] as the menu's icon button. */
    @JvmStatic
    fun Item(render: Render, item: MenuItem, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        ComposeBridges.composed(composer, 0) {
            MenuComposables.renderMenuIconButton(render, item, if (default and 4 != 0) Modifier else modifier!!)
        }
    }
}
