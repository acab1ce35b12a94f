/*
 * Passes sensor events into a MotionSensorMonitor, picking by its kind number which state receives
 * them, and only when the event's sensor type matches that kind. Kind 0 takes gravity and kind 1
 * takes linear acceleration; each publishes a new xyz sample only when it lies far enough from the
 * last published one. Any other kind hands rotation vector events to processRotationEvent.
 */
package app.sensor.flick

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

class SensorEventRouter(
  private val owner: MotionSensorMonitor,
  private val kind: Int
) : SensorEventListener {
  override public fun onSensorChanged(event: SensorEvent) {
    when (kind) {
      0 -> {
        // 9 = gravity sensor
        if (event.sensor.type == 9) {
          val values = event.values
          val sample = GravitySample(
            values[0],
            values[1],
            values[2],
            event.timestamp
          )
          val state = owner.gravityState
          val previous = state.current() as GravitySample?
          if (previous != null) {
            val dx = Math.abs(values[0] - previous.x)
            val dy = Math.abs(values[1] - previous.y)
            val dz = Math.abs(values[2] - previous.z)
            // ignore changes that are too small to matter
            if (dz * dz + (dy * dy + dx * dx) < 0.0010000000000000002) {
              return
            }
          }
          // With no earlier sample, the first reading is always stored.
          state.update(sample)
        }
      }
      1 -> {
        // 10 = linear acceleration sensor
        if (event.sensor.type == 10) {
          val values = event.values
          val sample = LinearAccelerationSample(
            values[0],
            values[1],
            values[2],
            event.timestamp
          )
          val state = owner.linearAccelerationState
          val previous = state.current() as LinearAccelerationSample?
          if (previous != null) {
            val dx = Math.abs(values[0] - previous.x)
            val dy = Math.abs(values[1] - previous.y)
            val dz = Math.abs(values[2] - previous.z)
            // ignore changes that are too small to matter
            if (dz * dz + (dy * dy + dx * dx) < 0.015625) {
              return
            }
          }
          state.update(sample)
        }
      }
      else -> {
        // 11 = rotation vector sensor
        if (event.sensor.type == 11) {
          MotionSensorMonitor.processRotationEvent(owner, event)
        }
      }
    }
  }
  
  /**
   * Accuracy changes are ignored; only values drive the states.
   */
  public override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
  }
  
  private fun onPrimarySensor(sensor: Sensor?, accuracy: Int) {
  }
  
  private fun onSecondarySensor(sensor: Sensor?, accuracy: Int) {
  }
  
  private fun onTertiarySensor(sensor: Sensor?, accuracy: Int) {
  }
  
}
