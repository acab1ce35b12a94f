package showcaseui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import showcase.ShowcaseState

/**
 * A showcase laid out with [pagerState], in the compiled form the playback content lambdas call.
 * The state holds nothing to show, so it lays out an empty box by [modifier].
 */
object ShowcaseContent {
    @JvmStatic
    fun render(host: Render, showcase: ShowcaseState, pagerState: PagerState, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
