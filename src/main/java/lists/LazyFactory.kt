package lists

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.collection.viewstate.CollectionScreenState
import app.playback.ComposeBridges
import app.render.Render
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/** The collection screen's lazy content in compiled form (explicit [Composer] and changed flags). */
object LazyFactory {
    /**
     * The collection's content in its collapsing toolbar ([scope], the scaffold's [slot];
     * `ScaffoldContentLambda` kind 3): nothing in the tree says what it draws, so it lays out an
     * empty box.
     */
    @JvmStatic
    fun renderLazyContent(scope: CollapsingToolbarScope, render: Render, collection: CollectionScreenState, slot: CollapsingToolbarScaffoldState, composer: Composer, changed: Int) {
        ComposeBridges.box(Modifier, composer, 0)
    }
}
