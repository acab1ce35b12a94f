package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import app.search.SearchColorViewState
import app.section.SectionModel

/** Screen sections in the compiled form `app.compose.content.ThemedComposableLambda` kind 4 re-runs them. */
object ScreenRenderers {
    /** A collection section of two rows: nothing in the tree says what it draws, so an empty box by [modifier]. */
    @JvmStatic
    fun renderCollectionMultiRowSection(render: Render, colors: SearchColorViewState, modifier: Modifier, alpha: Float, first: SectionModel, second: SectionModel, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
