package menusections

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import sectionstate.SectionState
import sectionstyle.SectionStyle

/** A menu section in the compiled form `app.ui.compose.MenuContentComposable` re-runs (mask bit 4: the modifier). */
object SectionComposables {
    /** Its state and style have no member to draw from: the box its modifier lays out. */
    @JvmStatic
    fun MenuSection(render: Render, state: SectionState, modifier: Modifier?, style: SectionStyle, composer: Composer, changed: Int, default: Int) {
        ComposeBridges.composed(composer, 0) { Box(if (default and 4 != 0) Modifier else modifier!!) }
    }
}
