package app.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.render.ViewNode
import app.feed.render.renderView
import app.playback.ComposeBridges
import app.render.Render
import app.signin.SignUpViewState

/** The sign-up screen's composables in compiled form (explicit [Composer] and changed flags). */
object SignUpComposables {
    /** The sign-up screen's [state] drawn by the render's view renderer, laid out by [modifier]. */
    @JvmStatic
    fun renderSignUp(render: Render, state: SignUpViewState, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) { renderView(render, ViewNode(state), modifier) }
    }
}
