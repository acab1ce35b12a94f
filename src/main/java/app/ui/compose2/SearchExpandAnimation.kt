/*
 * Suspending step that moves an alpha Animatable to 0 when expanding, or to targetAlpha when
 * collapsing. animateTo suspends until its tween finishes, so expandState is written only after
 * the motion ends.
 */
package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.SearchExpandAnimation(
    targetAlpha: Float?,
    isExpanding: Boolean,
    animatable: Animatable<Float, AnimationVector1D>,
    expandState: MutableState<ExpandState>,
    onHidden: () -> Unit,
) {
    // A null target leaves both the animatable and expandState untouched.
    if (targetAlpha == null) {
        return
    }
    if (isExpanding) {
        animatable.animateTo(
            0f,
            tween(
                durationMillis = 350,
                easing = FastOutSlowInEasing,
            ),
        )
        expandState.value = ExpandState.Expanded
    } else {
        // Collapsing takes 300 ms, which is 50 ms less than expanding.
        animatable.animateTo(
            targetAlpha,
            tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing,
            ),
        )
        expandState.value = ExpandState.Hidden
        // onHidden runs only after the state already reads Hidden.
        onHidden()
    }
}
