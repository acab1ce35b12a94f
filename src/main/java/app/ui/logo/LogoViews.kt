package app.ui.logo

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.logo.Logo
import app.playback.ComposeBridges
import app.render.Render

/** A tab's logo in the compiled form `app.ui.TabContentLambda` calls it (bit 2 of the mask: the modifier). */
object LogoViews {
    /** A [Logo] has no member to draw from: the box its modifier lays out. */
    @JvmStatic
    fun Logo(render: Render, logo: Logo, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        ComposeBridges.composed(composer, 0) { Box(if (default and 4 != 0) Modifier else modifier!!) }
    }
}
