/*
 * Describes one flick: its velocity, direction and kind, plus an optional fling start point, an
 * optional spring duration and an overlap flag.
 */
package app.sensor.flick

import app.gesture.SwipeDirection as Direction
import app.geometry.PointF

data class FlickInfo(
  val velocity: Float,
  val direction: Direction,
  val flickType: FlickType,
  val homeFlingStartPoint: PointF?,
  val springDuration: Int?,
  val avoidAnimOverlap: Boolean
) {
  companion object {
    /**
     * Fallback value: no speed, no direction, a device flick, no optional values.
     */
    val DEFAULT = FlickInfo(
      velocity = 0f,
      direction = Direction.NONE,
      flickType = FlickType.DEVICE_FLICK,
      homeFlingStartPoint = null,
      springDuration = null,
      avoidAnimOverlap = false
    )
  }
}
