package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/**
 * The fling step that [AnimateFloatSuspend] launches: [projected] is where the decay alone would
 * bring the value from its current place with [velocity]. A fling whose decay reaches [target]
 * (or beyond) is settled on the target; a shorter one decays where it goes. The value reached is
 * written to [state], then [onFinished] runs.
 */
class AnimateTargetSuspend(
    private val projected: Float,
    private val target: Float,
    private val state: MutableState<Float>,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val velocity: Float,
    private val decay: DecayAnimationSpec<Float>,
    private val onFinished: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val start = animatable.value
        if ((projected - start) * (target - start) >= 0f && abs(projected - start) >= abs(target - start)) {
            animatable.animateTo(target, initialVelocity = velocity)
        } else {
            animatable.animateDecay(velocity, decay)
        }
        state.value = animatable.value
        onFinished()
    }
}
