/*
 * Each invocation builds a new IndicatorEffect from the stored factory, spec and indicator height;
 * the DisposableEffectScope argument is not used.
 */
package app.tabs

import androidx.compose.runtime.DisposableEffectScope
import state.IndicatorSpec

class DisposableEffectLambda(
    private val factory: Function1<Any?, Any?>,
    private val indicatorSpec: IndicatorSpec,
    private val tabIndicatorHeight: Float
) : Function1<DisposableEffectScope, IndicatorEffect> {

    override fun invoke(scope: DisposableEffectScope): IndicatorEffect =
        IndicatorEffect(factory, indicatorSpec, tabIndicatorHeight)
}
