package app.tabs

import androidx.compose.runtime.DisposableEffectResult
import state.IndicatorSpec

/**
 * The effect of a tab indicator shown at tabIndicatorHeight: when it leaves the composition it hands
 * its spec to factory.
 */
class IndicatorEffect(
    val factory: Function1<Any?, Any?>,
    val indicatorSpec: IndicatorSpec,
    val tabIndicatorHeight: Float
) : DisposableEffectResult {
    override fun dispose() {
        factory(indicatorSpec)
    }
}
