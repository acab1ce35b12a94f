package galleryui

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.playback.ContentLambda
import app.render.Render
import gallery.GalleryState

/**
 * A gallery paged by [pagerState], in the compiled form the playback content lambdas call: each page
 * is the gallery item's image (`ContentLambda` variant 9, handed the page's index).
 */
object GalleryContent {
    @JvmStatic
    fun render(host: Render, gallery: GalleryState, pagerState: PagerState, modifier: Modifier, composer: Composer, changed: Int) {
        val page = ContentLambda(9, gallery, host)
        ComposeBridges.composed(composer, 0) {
            HorizontalPager(state = pagerState, modifier = modifier) { index ->
                page.invoke(this, index, currentComposer, 0)
            }
        }
    }
}
