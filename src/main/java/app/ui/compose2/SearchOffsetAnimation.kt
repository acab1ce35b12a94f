/*
 * Moves an Animatable by delta at once, with no animation. For example, 10 with delta -4 becomes
 * 6.
 */
package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.SearchOffsetAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    delta: Float,
) { animatable.snapTo(animatable.value + delta) }
