package menulist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import app.ui.compose.MenuItem
import menu.MenuComposables

/** A menu's item list in the compiled form `app.ui.compose.MenuContentComposable` re-runs (mask bit 4: the modifier, 8: the alignment). */
object MenuListComposables {
    /** Its menu items one under another as the menu's icon buttons, placed by the alignment. */
    @JvmStatic
    fun MenuItemList(render: Render, items: ArrayList<*>, modifier: Modifier?, alignment: Alignment?, composer: Composer, changed: Int, default: Int) {
        ComposeBridges.composed(composer, 0) {
            Box(if (default and 4 != 0) Modifier else modifier!!, if (default and 8 != 0) Alignment.TopStart else alignment!!) {
                Column { items.filterIsInstance<MenuItem>().forEach { MenuComposables.renderMenuIconButton(render, it, Modifier) } }
            }
        }
    }
}
