package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import listing.ListingDetailLoaded

/**
 * A listing's loaded detail screen, in the compiled form the playback content lambdas call
 * (explicit composer and flags). The state holds nothing to show, so it lays out an empty box by
 * [modifier].
 */
object ScreenSupport {
    @JvmStatic
    fun renderListingDetail(host: Render, state: ListingDetailLoaded, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
