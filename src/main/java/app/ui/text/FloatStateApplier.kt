package app.ui.text

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope

class FloatStateApplier(
    val state: Animatable<*, *>,
    val kind: Int
) : Function1<GraphicsLayerScope, Unit> {
    /**
     * All three kinds do the same thing. The state value must be a Number and is set as the layer's alpha.
     */
    override fun invoke(p1: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                p1.alpha = (state.value as Number).toFloat()
            }
            1 -> {
                p1.alpha = (state.value as Number).toFloat()
            }
            else -> {
                p1.alpha = (state.value as Number).toFloat()
            }
        }
    }
}
