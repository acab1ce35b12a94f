package sectionui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render
import widget.connections.Success
import catalog.CatalogLoaded

/**
 * The connections bar's content for the loaded connections, and the loaded catalog, in the
 * compiled form the playback content lambdas call (explicit composer and flags). No composable in
 * the tree draws this state (what the screen shows of it is not in the tree), so it lays out an
 * empty box by [modifier].
 */
object SectionScreens {
    @JvmStatic
    fun renderSection(host: Render, state: Success, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }

    @JvmStatic
    fun renderCatalog(host: Render, state: CatalogLoaded, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
