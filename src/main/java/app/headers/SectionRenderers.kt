package app.headers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.image.IconRes
import app.playback.ComposeBridges
import app.render.Render
import app.section.Action
import app.ui.button.ButtonStyle

/** Section headers in the compiled form `app.compose.content.ThemedComposableLambda` kind 2 re-runs them. */
object SectionRenderers {
    /** A multi-section title with [icon] and its [action]: nothing in the tree says what it draws, so an empty box by [modifier]. */
    @JvmStatic
    fun renderMultiSectionTitle(render: Render, icon: IconRes, style: ButtonStyle, modifier: Modifier, alpha: Float, action: Action, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
