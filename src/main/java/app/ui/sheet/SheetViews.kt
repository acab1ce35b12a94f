package app.ui.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import widget.state.UiState

/** A sheet's content in the compiled form `app.ui.SheetContentLambda` calls it (bit 2 of the mask: the modifier). */
object SheetViews {
    /** A [UiState] is a marker with no member to draw from: the box its modifier lays out. */
    @JvmStatic
    fun SheetContent(render: Render, state: UiState, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        ComposeBridges.composed(composer, 0) { Box(if (default and 4 != 0) Modifier else modifier!!) }
    }
}
