package app.cards

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.render.ViewSpec
import app.playback.ComposeBridges
import app.render.Render

/** Surface cards in compiled form (explicit [Composer] and changed flags). */
object SurfaceCards {
    /**
     * A card laid out by [modifier] for its [spec] (`app.ui2.ComposeContentLambda` kind 2): nothing
     * in the tree says what the card holds, so it lays out an empty box.
     */
    @JvmStatic
    fun renderSurfaceCard(render: Render, modifier: Modifier, spec: ViewSpec, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
