package panelui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render

/**
 * The ready panel and a panel detail (a report's fallback value), in the compiled form the
 * playback content lambdas call (explicit composer and flags). The state holds nothing to show, so
 * it lays out an empty box by [modifier].
 */
object PanelContent {
    @JvmStatic
    fun render(host: Render, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }

    @JvmStatic
    fun renderDetail(host: Render, value: Any?, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
