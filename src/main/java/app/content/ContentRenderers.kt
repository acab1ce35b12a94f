package app.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.HomeParams
import app.playback.ComposeBridges
import app.render.Render

/**
 * The home screen's content and controls in compiled form (`app.rewardad.ui.AdContentRenderer`,
 * `AdControlsRenderer`): nothing in the tree says what they draw, so each lays out an empty box
 * by its modifier, the content and its overlay only while visible.
 */
object ContentRenderers {
    @JvmStatic
    fun renderContent(render: Render, params: HomeParams, visible: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        if (visible) ComposeBridges.box(modifier, composer, 0)
    }

    @JvmStatic
    fun renderContentOverlay(render: Render, params: HomeParams, visible: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        if (visible) ComposeBridges.box(modifier, composer, 0)
    }

    @JvmStatic
    fun renderControls(render: Render, params: HomeParams, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }

    @JvmStatic
    fun renderControlsBar(render: Render, params: HomeParams, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }

    @JvmStatic
    fun renderControlsPanel(render: Render, params: HomeParams, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }
}
