package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render

/** Layout containers in compiled form (explicit [Composer] and changed flags). */
object ComposeContainers {
    /**
     * A wallpaper bar laid out by [modifier], holding [content] (a screen state's content block,
     * `app.playback.ContentLambda`: `(scope, modifier, composer, changed)`) in its box with no
     * modifier of its own. [loaded] tells whether the state has loaded; the content draws each
     * state itself (nothing while loading), so the bar doesn't read it.
     */
    @JvmStatic
    fun renderWallpaperBar(render: Render, loaded: Boolean, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) {
            Box(modifier) { content.invoke(this, Modifier, currentComposer, 0) }
        }
    }
}
