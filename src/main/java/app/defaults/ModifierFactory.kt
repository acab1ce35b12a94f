package app.defaults

import c8.P_2
import c8.V_2
import c8.l_2
import c8.p_2
import action.search.loader.LambdaDispatcher
import o8.q_2
import outline.ComposerGroups

// Bodies of composed modifiers: kind 0 dims while pressed and handles taps, other kinds add a debounced click.
class ModifierFactory(
    val intervalMillis: Long,
    val onClick: Function0<Unit>,
    val kind: Int
) : Function3<q_2, p_2, Int, q_2> {

    override fun invoke(modifier: q_2, composer: p_2, changed: Int): q_2 {
        when (kind) {
            0 -> {
                composer.P(-1092573581)
                composer.P(-1544772270)
                var pressedSlot = composer.G()
                val empty = l_2.a
                val policy = P_2.f
                // Remembered state is created only on the first composition, when the slot still
                // holds the empty marker.
                if (pressedSlot == empty) {
                    pressedSlot = c8.d_2.M(false, policy)
                    composer.Z(pressedSlot)
                }
                val pressed = pressedSlot as V_2<Boolean>
                var lastTapSlot = ComposerGroups.switchGroup(-1544770353, composer, false)
                if (lastTapSlot == empty) {
                    lastTapSlot = c8.d_2.M(0L, policy)
                    composer.Z(lastTapSlot)
                }
                val lastTap = lastTapSlot as V_2<Long>
                composer.p(false)
                // Alpha animates over 120 ms to 0.67 while pressed and back to 1.0 on release.
                val alpha = B7.i_2.b(if (pressed.getValue() as Boolean) 0.67f else 1.0f, B7.e_2.p(120, 0, null, 6), composer, 48, 28)
                composer.P(-1544761250)
                // The gesture block is rebuilt when the interval or callback changes; otherwise
                // pointer input would keep the stale handler.
                val inputsChanged = composer.e(intervalMillis) or composer.f(onClick)
                var gestureSlot = composer.G()
                if (inputsChanged || gestureSlot == empty) {
                    val gesture = ScopeRunSuspendLambda(pressed, intervalMillis, onClick, lastTap, null)
                    composer.Z(gesture)
                    gestureSlot = gesture
                }
                val gestureBlock = gestureSlot as Function2<Any?, Any?, Any?>
                composer.p(false)
                // The modifier is keyed on Unit, so the gesture coroutine restarts only when the
                // block instance itself changes.
                val withGestures = modifier.k(H8.z.a(modifier, Unit, gestureBlock))
                val alphaValue = (alpha.getValue() as Number).toFloat()
                val i = 0 and 0
                val faded = androidx.compose.ui.graphics.a_2.b(withGestures, 0.0f, 0.0f, alphaValue, 0.0f, 0.0f, null, false, 131067)
                composer.p(false)
                return faded
            }
            else -> {
                composer.P(-1527701441)
                composer.P(-1017145745)
                composer.P(-1237171250)
                var lastClickSlot = composer.G()
                val empty = l_2.a
                if (lastClickSlot == empty) {
                    lastClickSlot = c8.d_2.M(0L, P_2.f)
                    composer.Z(lastClickSlot)
                }
                val lastClick = lastClickSlot as V_2<Long>
                composer.p(false)
                // A new DebouncedAction is built every composition but shares the remembered
                // timestamp, so debounce state survives recomposition.
                val debounced = DebouncedAction(intervalMillis, onClick, lastClick)
                composer.p(false)
                composer.P(-2126824931)
                val actionChanged = composer.f(debounced)
                var handlerSlot = composer.G()
                // The click handler is remembered per debounced instance and recreated whenever
                // that instance changes.
                if (actionChanged || handlerSlot == empty) {
                    handlerSlot = LambdaDispatcher(debounced, 12)
                    composer.Z(handlerSlot)
                }
                val handler = handlerSlot as Function0<*>
                composer.p(false)
                val clickable = androidx.compose.foundation.a_2.f(modifier, false, null, handler, 7)
                composer.p(false)
                return clickable
            }
        }
    }
}
