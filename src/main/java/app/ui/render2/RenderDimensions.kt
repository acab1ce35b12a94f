package app.ui.render2

import androidx.compose.ui.unit.Dp
import app.render.Render

/** The sizes the settings renderer lays its rows out by, from [render]'s default view spec. */
class RenderDimensions(private val render: Render) {
    /** The gap between neighbouring views. */
    fun spacing(): Dp = render.defaultViewSpec.spacing
}

val Render.dimensions: RenderDimensions get() = RenderDimensions(this)
