package renderers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import explore.ExploreLoaded

/**
 * The loaded explore screen, in the compiled form the playback content lambdas call (explicit
 * composer and flags). The state holds nothing to show, so it lays out an empty box by [modifier].
 */
object ExploreContent {
    @JvmStatic
    fun render(host: Render, state: ExploreLoaded, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
