package orientation

import android.hardware.SensorManager
import android.view.Display
import android.view.Surface

/**
 * The motion monitor's angle calculator: turns a rotation vector into the orientation seen from the
 * [display] as it is turned (its rotation remaps the axes).
 */
class SettingEntry(val display: Display) {
  /**
   * The yaw, pitch and roll of the rotation vector [values] at [timestamp] (ns); no values give the
   * neutral sample (all angles zero), which the monitor publishes when its rotation sensor stops.
   */
  fun compute(timestamp: Long, values: FloatArray?): OrientationSample {
    if (values == null) return OrientationSample(0.0, 0.0, 0.0, timestamp)
    val rotationMatrix = FloatArray(9)
    SensorManager.getRotationMatrixFromVector(rotationMatrix, values)
    val (axisX, axisY) = when (display.rotation) {
      Surface.ROTATION_90 -> SensorManager.AXIS_Y to SensorManager.AXIS_MINUS_X
      Surface.ROTATION_180 -> SensorManager.AXIS_MINUS_X to SensorManager.AXIS_MINUS_Y
      Surface.ROTATION_270 -> SensorManager.AXIS_MINUS_Y to SensorManager.AXIS_X
      else -> SensorManager.AXIS_X to SensorManager.AXIS_Y
    }
    val remapped = FloatArray(9)
    SensorManager.remapCoordinateSystem(rotationMatrix, axisX, axisY, remapped)
    val angles = SensorManager.getOrientation(remapped, FloatArray(3))
    return OrientationSample(angles[0].toDouble(), angles[1].toDouble(), angles[2].toDouble(), timestamp)
  }
}
