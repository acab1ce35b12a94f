package listingui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import app.artist2.ArtistSuccessState

/**
 * The loaded artist screen, in the compiled form the playback content lambdas call (explicit composer and flags). The
 * state holds nothing to show, so it lays out an empty box by [modifier].
 */
object ListingContent {
    @JvmStatic
    internal fun render(host: Render, state: ArtistSuccessState, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
