package composables

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.BannerModel
import app.playback.ComposeBridges
import app.render.Render
import source.SessionConfig

/** The ad composables in the compiled form `app.compose.BannerComposeLambda`/`InterstitialComposeLambda` re-run them. */
object Clock2 {
    /** A banner of [model] laid out by [modifier]: nothing in the tree says what it draws, so an empty box. */
    @JvmStatic
    fun renderBanner(render: Render, model: BannerModel, modifier: Modifier?, flag1: Boolean, flag2: Boolean, composer: Composer, changed: Int, default: Int) {
        ComposeBridges.box(modifier ?: Modifier, composer, 0)
    }

    /** An interstitial over [content]: the content with its [overlay] drawn on top in a box laid out by [modifier]. */
    @JvmStatic
    fun renderInterstitial(render: Render, flag1: Boolean, flag2: Boolean, seed: Long, config: SessionConfig, modifier: Modifier, content: Function2<*, *, *>, overlay: Function2<*, *, *>, slot: Function3<*, *, *, *>, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) {
            Box(modifier) {
                ComposeBridges.invokeSlot(content, currentComposer)
                ComposeBridges.invokeSlot(overlay, currentComposer)
            }
        }
    }
}
