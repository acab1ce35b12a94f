package renderers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import report.ReportLoaded

/**
 * The loaded report screen, in the compiled form the playback content lambdas call (explicit
 * composer and flags). The state holds nothing to show, so it lays out an empty box by [modifier].
 */
object ReportContent {
    @JvmStatic
    fun render(host: Render, state: ReportLoaded, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
