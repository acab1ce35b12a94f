package app.titles

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import animation.AnimatedViewSpec
import app.items.ItemsSource
import app.playback.ComposeBridges
import app.profile.ProfileImageViewState
import app.render.Render

/** Section titles in the compiled form `app.compose.content.ThemedComposableLambda` kind 3 re-runs them. */
object TitleRenderers {
    /** A text section title with a profile image: nothing in the tree says what it draws, so an empty box by [modifier]. */
    @JvmStatic
    fun renderTextSectionTitle(source: ItemsSource, render: Render, alpha: Float, image: ProfileImageViewState, animation: AnimatedViewSpec, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
