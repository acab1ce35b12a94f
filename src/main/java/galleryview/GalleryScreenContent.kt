package galleryview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import app.collection.viewstate.CollectionSuccessState

/**
 * The collection bar's content for the loaded collection, in the compiled form the playback
 * content lambdas call (explicit composer and flags). No composable in the tree draws this state
 * (what the screen shows of it is not in the tree), so it lays out an empty box by [modifier].
 */
object GalleryScreenContent {
    @JvmStatic
    fun render(host: Render, state: CollectionSuccessState, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
