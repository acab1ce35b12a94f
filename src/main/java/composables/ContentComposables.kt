package composables

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import model.ContentState
import shape.ShapeSpec
import style.BorderSpec
import style.ContentSlot
import theme.StyleSpec
import ui.content.Content

/** The content screen's composable in the compiled form `ui.content.ContentLambda` mode 0 re-runs it. */
object ContentComposables {
    /**
     * A [content] screen with its [state], [gridState] and look, in compiled form (explicit
     * [composer], [changed] flags, `$default` mask): nothing in the tree says what it draws, so it
     * lays out an empty box.
     */
    @JvmStatic
    fun render(
        content: Content,
        state: ContentState,
        gridState: LazyGridState,
        slot: ContentSlot,
        visible: Boolean,
        border: BorderSpec,
        shape: ShapeSpec,
        style: StyleSpec,
        dynamicAccentColor: Boolean,
        onAction: Function1<*, *>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        ComposeBridges.box(Modifier, composer, 0)
    }
}
