package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.artist2.ArtistSuccessState
import app.playback.ComposeBridges
import app.render.Render

/** The artist screen's composables in compiled form (explicit [Composer] and changed flags). */
internal object ArtistScreens {
    /**
     * The artist screen's toolbar over its loaded [state] (`ScaffoldContentLambda` kind 1, the
     * sheet's toolbar): nothing in the tree says what it draws, so it lays out an empty box by
     * [modifier].
     */
    @JvmStatic
    fun renderArtistToolbar(render: Render, state: ArtistSuccessState, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
