/*
 * Builds the modifier body for a composed modifier, with kind choosing between a pressable and a
 * plainly clickable behaviour. Kind 0 remembers a pressed flag and the last tap time, fades the
 * element to 0.67 alpha over 120 ms while pressed, and attaches a remembered pointer-input block
 * built by ScopeRunSuspendLambda. Other kinds remember the last click time and wrap onClick in a
 * DebouncedAction behind clickable.
 */
package app.defaults

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import app.playback.ComposeBridges
import outline.ComposerGroups

// Bodies of composed modifiers: kind 0 dims while pressed and handles taps, other kinds add a debounced click.
class ModifierFactory(
    val intervalMillis: Long,
    val onClick: Function0<Unit>,
    val kind: Int
) : Function3<Modifier, Composer, Int, Modifier> {

    /**
     * Replace groups use fixed keys and must open and close in the same order on every
     * composition, otherwise remembered slots would be read from the wrong group.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        when (kind) {
            0 -> {
                composer.startReplaceGroup(-1092573581)
                composer.startReplaceGroup(-1544772270)
                var pressedSlot = composer.rememberedValue()
                val empty = Composer.Empty
                val policy = structuralEqualityPolicy<Any?>()
                // Composer.Empty marks a slot that has never been written, so each state object is
                // created once and then reused on recomposition.
                if (pressedSlot == empty) {
                    pressedSlot = mutableStateOf(false, policy)
                    composer.updateRememberedValue(pressedSlot)
                }
                val pressed = pressedSlot as MutableState<Boolean>
                var lastTapSlot = ComposerGroups.switchGroup(-1544770353, composer, false)
                if (lastTapSlot == empty) {
                    lastTapSlot = mutableStateOf(0L, policy)
                    composer.updateRememberedValue(lastTapSlot)
                }
                val lastTap = lastTapSlot as MutableState<Long>
                composer.endReplaceGroup()
                // Target alpha is 0.67f while pressed and 1.0f otherwise; the animation moves
                // between them over 120 ms instead of jumping.
                val alpha = ComposeBridges.composed(composer, 0) { animateFloatAsState(if (pressed.value) 0.67f else 1.0f, tween(120)) }
                composer.startReplaceGroup(-1544761250)
                val inputsChanged = composer.changed(intervalMillis) or composer.changed(onClick)
                var gestureSlot = composer.rememberedValue()
                // The gesture block captures intervalMillis and onClick, so it is rebuilt when
                // either changes; pressed and lastTap are remembered and stay the same objects
                // across rebuilds.
                if (inputsChanged || gestureSlot == empty) {
                    val gesture = ScopeRunSuspendLambda(pressed, intervalMillis, onClick, lastTap, null)
                    composer.updateRememberedValue(gesture)
                    gestureSlot = gesture
                }
                val gestureBlock = gestureSlot as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                val withGestures = modifier.then(modifier.pointerInput(Unit, gestureBlock as suspend PointerInputScope.() -> Unit))
                val alphaValue = alpha.value
                val i = 0 and 0
                val faded = withGestures.graphicsLayer(alpha = alphaValue)
                composer.endReplaceGroup()
                return faded
            }
            else -> {
                composer.startReplaceGroup(-1527701441)
                composer.startReplaceGroup(-1017145745)
                composer.startReplaceGroup(-1237171250)
                var lastClickSlot = composer.rememberedValue()
                val empty = Composer.Empty
                // The last-click time starts at 0, so with a current epoch clock the first click
                // passes the interval check.
                if (lastClickSlot == empty) {
                    lastClickSlot = mutableStateOf(0L, structuralEqualityPolicy())
                    composer.updateRememberedValue(lastClickSlot)
                }
                val lastClick = lastClickSlot as MutableState<Long>
                composer.endReplaceGroup()
                val debounced = DebouncedAction(intervalMillis, onClick, lastClick)
                composer.endReplaceGroup()
                composer.startReplaceGroup(-2126824931)
                val actionChanged = composer.changed(debounced)
                var handlerSlot = composer.rememberedValue()
                // The click handler is replaced whenever composer.changed reports the new
                // DebouncedAction as different from the stored one.
                if (actionChanged || handlerSlot == empty) {
                    handlerSlot = { debounced.invoke() }
                    composer.updateRememberedValue(handlerSlot)
                }
                val handler = handlerSlot as Function0<Unit>
                composer.endReplaceGroup()
                val clickable = modifier.clickable(onClick = handler)
                composer.endReplaceGroup()
                return clickable
            }
        }
    }
}
