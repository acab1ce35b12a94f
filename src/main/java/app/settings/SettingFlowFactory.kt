package app.settings

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.home.onboarding.HomeScreenSpec
import app.playback.ComposeBridges
import app.render.Render
import shape.ShapeSpec

/** The home screen's composable in the compiled form `app.image.ComposeLambda` kind 3 re-runs it. */
object SettingFlowFactory {
    /**
     * The home screen of [spec] laid out by [modifier]: nothing in the tree says how its top bar,
     * message bar, profile image and tabs are placed, so it is a box in the spec's colour.
     */
    @JvmStatic
    fun renderHomeScreen(render: Render, spec: HomeScreenSpec, shape: ShapeSpec, modifier: Modifier, density: Float, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier.background(Color(spec.color.toULong())), composer, 0)
    }
}
