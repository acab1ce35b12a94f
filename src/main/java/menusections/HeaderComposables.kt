package menusections

import actions.ActionHolder
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import headerstate.HeaderState

/** A menu header in the compiled form `app.ui.compose.MenuContentComposable` re-runs (mask bit 8: the modifier). */
object HeaderComposables {
    /** Its state and actions have no member to draw from: the box its modifier lays out. */
    @JvmStatic
    fun MenuHeader(render: Render, state: HeaderState, actions: ActionHolder, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        ComposeBridges.composed(composer, 0) { Box(if (default and 8 != 0) Modifier else modifier!!) }
    }
}
