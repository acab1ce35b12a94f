package boardui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import board.BoardLoaded

/**
 * The loaded board screen, in the compiled form the playback content lambdas call (explicit
 * composer and flags). The state holds nothing to show, so it lays out an empty box by [modifier].
 */
object BoardContent {
    @JvmStatic
    fun render(host: Render, state: BoardLoaded, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
