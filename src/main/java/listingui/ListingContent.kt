package listingui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import app.artist2.ArtistSuccessState

/**
 * The artist bar's content for the loaded artist, in the compiled form the playback content
 * lambdas call (explicit composer and flags). No composable in the tree draws this state (what the
 * screen shows of it is not in the tree), so it lays out an empty box by [modifier].
 */
object ListingContent {
    @JvmStatic
    internal fun render(host: Render, state: ArtistSuccessState, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
