package overviewui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import overview.OverviewLoaded

/**
 * The wallpaper action bar's content for its full state, in the compiled form the playback content
 * lambdas call (explicit composer and flags). The state holds nothing to show, so it lays out an
 * empty box by [modifier].
 */
object OverviewContent {
    @JvmStatic
    fun render(host: Render, state: OverviewLoaded, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
