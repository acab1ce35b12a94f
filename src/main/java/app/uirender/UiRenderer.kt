package app.uirender

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import animation.AnimatedViewSpec
import app.items.ItemsSource
import app.playback.ComposeBridges
import app.render.Render

/** The suspend-state text in the compiled form `app.compose.content.ThemedComposableLambda` kind 1 re-runs it. */
object UiRenderer {
    /** Its [content] in a box laid out by [modifier]: nothing else in the tree says what it draws. */
    @JvmStatic
    fun renderTextSuspendState(source: ItemsSource, render: Render, animation: AnimatedViewSpec, modifier: Modifier, alpha: Float, content: ComposableLambda, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) { Box(modifier) { ComposeBridges.invokeSlot(content, currentComposer) } }
    }
}
