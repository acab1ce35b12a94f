package app.rendering

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.render.Render

/**
 * The render's frame that `task.ComposeBoolLambda` re-runs. Nothing in the tree says what it
 * draws, so it lays out an empty box while [visible], as `app.content.ContentRenderers` does for
 * the home's content.
 */
object RenderUtils {
    @JvmStatic
    @Composable
    fun renderFrame(render: Render, visible: Boolean) {
        if (visible) Box(Modifier)
    }
}
