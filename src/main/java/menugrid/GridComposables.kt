package menugrid

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import app.ui.compose.MenuItem
import gridstate.GridState
import menu.MenuComposables

/** A menu grid in the compiled form `app.ui.compose.MenuContentComposable` re-runs (mask bit 4: the modifier). */
object GridComposables {
    /** Its menu items as the menu's icon buttons; its [GridState] has no member to lay them out by. */
    @JvmStatic
    fun MenuGrid(render: Render, items: List<*>, modifier: Modifier?, state: GridState, composer: Composer, changed: Int, default: Int) {
        ComposeBridges.composed(composer, 0) {
            Column(if (default and 4 != 0) Modifier else modifier!!) {
                items.filterIsInstance<MenuItem>().forEach { MenuComposables.renderMenuIconButton(render, it, Modifier) }
            }
        }
    }
}
