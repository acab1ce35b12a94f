package app.flow4

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import app.defaults.DefaultProvider
import app.drag.OffsetDragState
import app.flows.TransformedFlow
import app.state.LambdaDispatcher
import app.support.DeltaHandler

/**
 * State of a value that is dragged and animated between anchors.
 */
open class AnchoredState<T : Enum<*>>(
  initialValue: T,
  val animationSpec: AnimationSpec<Float>,
  callback: (Any) -> Unit,
) {

  /**
   * The current value of the [AnchoredState].
   */
  val currentValue = mutableStateOf(initialValue)

  /**
   * Whether an animation is currently in progress.
   */
  val isAnimationRunning = mutableStateOf(false)

  val offset = mutableStateOf(0.0f)

  val lastVelocity = mutableStateOf(0.0f)

  // Offset an animation starts from
  val dragOffset = mutableStateOf(0.0f)

  // Offset an animation is heading to, null while none runs
  val targetValue = mutableStateOf<Float?>(null)

  /**
   * Maps each value to its offset. The map is empty until anchors are set.
   */
  val anchors = mutableStateOf<Map<T, Float>>(emptyMap())

  /**
   * snapshotFlow emits again whenever snapshot state read inside its block changes.
   */
  val anchorsFlow = TransformedFlow(AnchorsTransform(snapshotFlow(LambdaDispatcher(this, 6)), 0), 28)

  /**
   * Both bounds are infinite, so the offset is not clamped.
   */
  val minBound = Float.NEGATIVE_INFINITY

  val maxBound = Float.POSITIVE_INFINITY

  init {
    mutableStateOf(DefaultProvider(7))
    mutableStateOf(0.0f)
  }

  /**
   * null while no anchor is pending.
   */
  val pendingAnchor = mutableStateOf<T?>(null)

  /**
   * Drag deltas are routed through DeltaHandler, which is bound to this state.
   */
  val draggableState = OffsetDragState(DeltaHandler(this, 8))
}
