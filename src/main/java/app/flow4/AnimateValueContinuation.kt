package app.flow4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import app.drag.OffsetDragScope

/**
 * Drag action that animates [AnchoredState] from its drag offset to [targetOffset],
 * marking the animation as running until it ends.
 */
internal fun AnchoredState<*>.animateValue(
  targetOffset: Float,
  animationSpec: AnimationSpec<Float>,
): suspend (OffsetDragScope) -> Unit = { scope ->
  var prev = dragOffset.value
  targetValue.value = targetOffset
  isAnimationRunning.value = true

  try {
    // Starts from dragOffset and moves the drag scope to each animated value as it is produced.
    Animatable(prev).animateTo(targetOffset, animationSpec) {
      scope.dragTo(value)
      prev = value
    }
  } finally {
    // These run even if the animation is cancelled or throws, so the state is never left marked as
    // running.
    targetValue.value = null
    isAnimationRunning.value = false
  }
}
