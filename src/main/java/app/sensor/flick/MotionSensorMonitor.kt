/*
 * Keeps the latest rotation, linear acceleration and gravity readings in three ConfigTracker
 * states, and holds sensor listeners only while the account source reports visible. Each
 * SensorEventRouter is built with a kind number that decides which state it feeds: 0 for gravity,
 * 1 for linear acceleration and 2 for the rotation vector, which goes through
 * processRotationEvent. While visible, each stream is registered at most once. When hidden, each
 * stored router is unregistered and its field is cleared. Dropping the rotation router also resets
 * the rotation state to the sample computed for time 0 with no values.
 */
package app.sensor.flick

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.view.Display
import android.view.WindowManager
import app.flow3.ProviderFactory as LazyFactory
import kotlinx.coroutines.flow.FlowCollector
import orientation.SettingEntry
import orientation.OrientationSample as RotationSample
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.account.AccountSource
import java.util.concurrent.TimeUnit

class MotionSensorMonitor(
  windowManager: WindowManager,
  val sensorManager: SensorManager,
  val rotationProvider: AccountSource,
  scope: CoroutineScope
) : SensorController {
  /**
   * Turns an event timestamp and its raw values into a RotationSample; it is built from the
   * default display.
   */
  val angleCalculator: SettingEntry
  
  val rotationState: ConfigTracker
  
  val linearAccelerationState: ConfigTracker
  
  val gravityState: ConfigTracker
  
  /**
   * Holds the linear acceleration router, whatever its name says; it is null while nothing is
   * registered.
   */
  var gyroListener: SensorEventRouter? = null
  
  var gravityListener: SensorEventRouter? = null
  
  /**
   * Holds the rotation vector router; unregistering this one is what resets the rotation state.
   */
  var accelerometerListener: SensorEventRouter? = null
  
  init {
    val display = windowManager.defaultDisplay
    val defaultDisplay: Display = display
    angleCalculator = SettingEntry(defaultDisplay)
    rotationState = ConfigTracker(this, 0)
    linearAccelerationState = ConfigTracker(this, 2)
    gravityState = ConfigTracker(this, 1)
    val enabled = lazy(LazyFactory(24)).value as Boolean
    // The collector runs for as long as the given scope does, so registering and unregistering
    // follow every change in visibility.
    scope.launch {
      rotationProvider.isVisible.collect(
        // app.flow3.SwitchCollector kind 3 (R8-merged, out), written in place over this monitor's
        // fields: while visible, each stream's router is registered once (gravity at the slow period,
        // linear acceleration and the rotation vector at the fast one); hidden, every stored router
        // is unregistered and its field nulled, and the rotation state drops to the sample of time 0.
        FlowCollector { visible ->
          if (visible) {
            // The null check stops repeated visible emissions from registering a second listener
            // for the same sensor.
            if (gyroListener == null) {
              val listener = SensorEventRouter(this@MotionSensorMonitor, 1)
              sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), FAST_SAMPLE_PERIOD_US)
              gyroListener = listener
            }
            if (gravityListener == null) {
              val listener = SensorEventRouter(this@MotionSensorMonitor, 0)
              // Gravity is sampled at the slow period (500000 µs); the other two streams use the
              // fast one (20000 µs).
              sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY), SLOW_SAMPLE_PERIOD_US)
              gravityListener = listener
            }
            if (accelerometerListener == null) {
              val listener = SensorEventRouter(this@MotionSensorMonitor, 2)
              sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), FAST_SAMPLE_PERIOD_US)
              accelerometerListener = listener
            }
          } else {
            gyroListener?.let {
              sensorManager.unregisterListener(it)
              gyroListener = null
            }
            gravityListener?.let {
              sensorManager.unregisterListener(it)
              gravityListener = null
            }
            accelerometerListener?.let {
              sensorManager.unregisterListener(it)
              // Publishes what compute gives for time 0 and null values, replacing the last live
              // orientation; this runs only if a rotation router was registered.
              rotationState.update(angleCalculator.compute(0L, null))
              accelerometerListener = null
            }
          }
        },
      )
    }
  }
  
  companion object {
    /**
     * Both periods are in microseconds, the unit registerListener takes: 500 ms gives 500000 and
     * 20 ms gives 20000.
     */
    val SLOW_SAMPLE_PERIOD_US: Int
    
    val FAST_SAMPLE_PERIOD_US: Int

    // Turns a rotation-vector event into clamped yaw/pitch/roll and publishes it
    // when it differs enough from the last published sample.
    fun processRotationEvent(owner: MotionSensorMonitor, event: SensorEvent) {
      val yaw: Double
      val pitch: Double
      var roll = 0.0
      // Works on a copy of the event values, so the calculator gets an array of its own.
      val values: FloatArray? = event.values?.clone()
      val eventTimestampNs: Long = event.timestamp
      val rawRotation: RotationSample = owner.angleCalculator.compute(eventTimestampNs, values)
      val prevSnapshot: ConfigTracker = owner.rotationState
      val rawYaw: Double = rawRotation.yaw
      // A NaN angle falls back to the last published value, or to 0 when nothing has been
      // published yet; pitch and roll follow the same rule.
      if (rawYaw.isNaN()) {
        val previous = prevSnapshot.current() as RotationSample?
        if (previous != null) {
          yaw = previous.yaw
        } else {
          yaw = 0.0
        }
      } else {
        // Yaw and roll are clamped to [-π, π] and pitch to [-π/2, π/2], so a raw yaw of 3.5
        // becomes π.
        yaw = rawYaw.coerceIn(-3.141592653589793, 3.141592653589793)
      }
      val rawPitch: Double = rawRotation.pitch
      if (rawPitch.isNaN()) {
        val previous = prevSnapshot.current() as RotationSample?
        if (previous != null) {
          pitch = previous.pitch
        } else {
          pitch = 0.0
        }
      } else {
        pitch = rawPitch.coerceIn(-1.5707963267948966, 1.5707963267948966)
      }
      val rawRoll: Double = rawRotation.roll
      if (rawRoll.isNaN()) {
        val previous = prevSnapshot.current() as RotationSample?
        if (previous != null) {
          roll = previous.roll
        }
      } else {
        roll = rawRoll.coerceIn(-3.141592653589793, 3.141592653589793)
      }
      // The sample keeps the timestamp the calculator returned, not the raw event timestamp.
      val sample: RotationSample = RotationSample(yaw, pitch, roll, rawRotation.timestamp)
      val currentEntry = prevSnapshot.current() as RotationSample?
      if (currentEntry != null) {
        val dYaw = Math.abs(yaw - currentEntry.yaw)
        val dPitch = Math.abs(pitch - currentEntry.pitch)
        val dRoll = Math.abs(roll - currentEntry.roll)
        // The squared distance must reach 1e-6, which is about 0.001 rad overall. For example, a
        // change of 0.0005 in each angle gives 7.5e-7, so that sample is dropped.
        if (dRoll * dRoll + (dPitch * dPitch + dYaw * dYaw) < 1.0000000000000002E-6) {
          return
        }
      }
      prevSnapshot.update(sample)
    }
    
    init {
      FAST_SAMPLE_PERIOD_US = TimeUnit.MILLISECONDS.toMicros(20L).toInt()
      val slowPeriod: Int = TimeUnit.MILLISECONDS.toMicros(500L).toInt()
      SLOW_SAMPLE_PERIOD_US = slowPeriod
    }
  }
}
