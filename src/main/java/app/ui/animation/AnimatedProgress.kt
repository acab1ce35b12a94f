/*
 * Tracks an integer progress value as a Compose ScrollableState. Raw deltas, animations and flings
 * all reach one inner scrollable. Its handler adds whole units to the current value, clamped to
 * min..max. The animate methods turn a float animation into per-frame deltas through scrollBy, so
 * they share the same rounding and clamping.
 */
package app.ui.animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimatedProgress(
    initialCurrent: Int,
) : ScrollableState {
    /**
     * Fraction carried between deltas: three deltas of 0.4 sum to 1.2, which moves one step and
     * leaves 0.2.
     */
    private var accumulatedDelta: Float = 0f

    private val currentState: MutableState<Int> = mutableStateOf(initialCurrent)
    private val maxState: MutableState<Int> = mutableStateOf(Int.MAX_VALUE)
    private val minState: MutableState<Int> = mutableStateOf(0)

    // Whole steps of the consumed delta move the current value; the fraction is carried over.
    private val scrollableState = ScrollableState { delta ->
        accumulatedDelta += delta
        // toInt truncates toward zero, so -1.7 moves one step down and keeps -0.7 for later.
        val steps = accumulatedDelta.toInt()
        accumulatedDelta -= steps
        currentState.value = (current + steps).coerceIn(min, max)
        // Reports the whole delta as consumed, even when clamping stopped the value.
        delta
    }

    val current: Int get() = currentState.value
    val max: Int get() = maxState.value
    val min: Int get() = minState.value

    val fraction: Float
        get() {
            // Avoids dividing by zero when the range is empty.
            if (min == max) return 0f
            return ((current - min).toFloat() / (max - min)).coerceIn(0f, 1f)
        }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit,
    ) {
        scrollableState.scroll(scrollPriority, block)
    }

    suspend fun animateToTarget(
        target: Int,
    ) {
        val state = AnimationState(initialValue = current.toFloat())
        scroll(MutatePriority.Default) {
            // Each frame sends only the change since the last frame, so the deltas add up to the
            // animation's travel.
            var previous = state.value
            state.animateTo(target.toFloat()) {
                scrollBy(value - previous)
                previous = value
            }
        }
    }

    suspend fun animateToStep(
        targetStep: Int,
    ) {
        val state = AnimationState(initialValue = current.toFloat())
        scroll(MutatePriority.Default) {
            // From current 5 with step 3, the animation heads for 8.
            val targetValue = current + targetStep
            var previous = state.value
            state.animateTo(targetValue.toFloat()) {
                scrollBy(value - previous)
                previous = value
            }
        }
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    /**
     * Runs a fling with [flingBehavior] and returns the velocity that is left over.
     */
    suspend fun animateWith(
        flingBehavior: FlingBehavior,
        initialVelocity: Float,
    ): Float {
        var velocity = initialVelocity
        scroll(MutatePriority.Default) {
            // performFling returns the velocity it did not consume, which is handed back after the
            // scroll ends.
            velocity = with(flingBehavior) { performFling(velocity) }
        }
        return velocity
    }
}
