package app.compose.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges

/**
 * The composable body [ComposeDefaults] holds, as a `(Composer, Int)` singleton: nothing in the tree
 * says what it draws, so it lays out an empty box.
 */
object ShapeKey : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeBridges.box(Modifier, composer, 0)
    }
}
