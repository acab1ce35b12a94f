package collectionui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import collection.CollectionLoaded

/**
 * The loaded collection screen, in the compiled form the playback content lambdas call (explicit
 * composer and flags). The state holds nothing to show, so it lays out an empty box by [modifier].
 */
object CollectionContent {
    @JvmStatic
    fun render(host: Render, state: CollectionLoaded, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
