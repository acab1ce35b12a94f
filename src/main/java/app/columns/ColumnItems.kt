package app.columns

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.image.IconRes
import app.playback.ComposeBridges
import app.render.Render

/** A column's items in the compiled form `app.compose.content.SelectableComposableLambda` kind 2 re-runs them. */
object ColumnItems {
    /** A simple text row with [icon]: nothing in the tree says what it draws, so an empty box by [modifier]. */
    @JvmStatic
    fun renderTextSimple(render: Render, modifier: Modifier, icon: IconRes, alpha: Float, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
