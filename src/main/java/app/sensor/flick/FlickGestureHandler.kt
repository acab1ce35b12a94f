/*
 * Turns rotation, linear-acceleration and gravity samples into device flick events stored in a
 * FlickState. Acceleration samples record per-axis change sizes, and gravity samples decide
 * whether directions are mirrored. Rotation samples drive detection against the previous reading
 * kept in state.deviceRotationScale: enough azimuth speed arms the detector, a fast phase records
 * the swing, and a reversal or coming to rest ends the flick. A flick is emitted only if the
 * x-axis acceleration peak confirmed it, so the three streams work together only when their
 * handlers share one FlickState.
 */
package app.sensor.flick

import app.gesture.SwipeDirection
import app.tasks.dispatch.FloatUtils
import app.ui.helpers.SessionStore
import app.viewer.normalizeAngle
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

/**
 * Feeds one sensor stream into [state]; [kind] selects the stream:
 * 0 = rotation, 1 = linear acceleration, anything else = gravity.
 */
class FlickGestureHandler(val state: FlickState, val kind: Int) : (Any?) -> Unit {
    /**
     * A sample of the wrong type for kind makes the cast throw, and a null gravity sample throws
     * at the !! check.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                handleRotation(p1 as RotationSample)
            }

            1 -> {
                val sample = p1 as LinearAccelerationSample
                val lastSample = state.lastAcceleration
                if (lastSample != null) {
                    // Only the size of the change since the previous sample is kept, so the first
                    // sample, while lastAcceleration is still null, adds nothing; rotation
                    // handling later takes FloatUtils.peak of these deltas.
                    state.accelDeltaX.add(abs(sample.x - lastSample.x))
                    state.accelDeltaY.add(abs(sample.y - lastSample.y))
                    state.accelDeltaZ.add(abs(sample.z - lastSample.z))
                }

                state.lastAcceleration = sample
            }

            else -> {
                val sample = p1 as GravitySample?
                // Device facing down: flick directions are mirrored.
                state.invertDirection = sample!!.z < 0.0f
            }
        }
    }

    fun handleRotation(sample: RotationSample) {
        // Both tilts are normalized and divided by 1.3, and the require calls throw
        // IllegalArgumentException when either result leaves [-1, 1].
        val x = (normalizeAngle(sample.tiltX) / 1.3)
        val yRaw = (normalizeAngle(sample.tiltY) / 1.3)

        require(x in -1.0..1.0)
        require(yRaw in -1.0..1.0)

        // The Y tilt keeps full scale while |x| <= 0.6, fades out linearly up to 0.9
        // and is dropped completely from 0.9 on.
        var scaleX = 1.0
        val absX = abs(x)
        if (absX in 0.0..0.6) {
            scaleX = 1.0
        } else if (absX in 0.9..1.0) {
            scaleX = 0.0
        } else {
            // Example: |x| = 0.75 gives 1 - 0.15 / 0.3 = 0.5, halving y.
            scaleX = 1.0 - ((absX - 0.6) / (0.9 - 0.6))
        }

        val y = yRaw * scaleX

        val tiltChange = abs(state.lastTiltY - y)

        state.lastTiltY = y
        // Azimuth in full turns.
        val azimuth = sample.azimuth / (2 * PI)
        val timestamp = sample.timestamp
        val reading = RotationReading(
            x, y, azimuth, timestamp
        )

        val peakX = FloatUtils.peak(state.accelDeltaX)
        val peakY = FloatUtils.peak(state.accelDeltaY)
        val peakZ = FloatUtils.peak(state.accelDeltaZ)
        LinearAccelerationSample(peakX, peakY, peakZ, 0L)

        val deviceRotationScale = state.deviceRotationScale
        val detector = state.flickDetector
        var flick: FlickInfo?
        if (deviceRotationScale.value != null) {
            val current = requireNotNull(deviceRotationScale.value)
            // A stored EMPTY reading counts as no reading: nothing is detected and the current
            // reading replaces it.
            if (current != RotationReading.EMPTY) {
                val previous = requireNotNull(deviceRotationScale.value)
                val previousTime = previous.timestamp
                val previousAzimuth = previous.azimuth
                val azimuthDelta = azimuth - previousAzimuth
                // Azimuth speed in turns per second.
                val speed = abs(azimuthDelta) / (timestamp - previousTime) * TimeUnit.SECONDS.toNanos(1L)
                // Example: 0.05 turns in 20 ms is 0.05 / 20,000,000 ns * 1e9 = 2.5 turns per
                // second, so this slow branch runs; above 7.5 only the swing is recorded. With
                // equal timestamps and no azimuth change the speed is NaN, which fails the
                // comparison and also lands here.
                if (!(speed > 7.5)) {
                    // While armed, a later sample whose x peak exceeds 2.5 can still confirm the
                    // flick; nothing in this branch clears the confirmation.
                    if (detector.armed && !detector.accelerationConfirmed) {
                        detector.accelerationConfirmed = peakX > 2.5f
                    }
                    val settings = detector.settings
                    // Arms once the speed reaches 1.5 minus the current threshold setting, so a
                    // threshold of 0.5 arms at 1.0 turn per second. The flick's start is the
                    // previous reading's azimuth and time.
                    if (speed >= 1.5f - (settings.threshold().current() as Number).toDouble().toFloat() && !detector.armed) {
                        (settings.threshold().current() as Number).toDouble()
                        if (peakX > 2.5f) {
                            detector.accelerationConfirmed = true
                        }
                        // Start of a flick: remember where it began.
                        detector.armed = true
                        detector.startAzimuth = previousAzimuth
                        detector.startTime = previousTime
                        flick = null
                    } else {
                        val swing = detector.swing
                        val fullScale = 8.5
                        // swing is set only in the fast branch, so a reversal can end a flick only
                        // after a fast phase; sign compares the recorded swing with this step's
                        // azimuth change.
                        if (swing != 0.0 && sign(swing) != sign(azimuthDelta)) {
                            // The rotation turned back: finish the flick with the recorded swing.
                            if (detector.accelerationConfirmed) {
                                // Example: a swing of 0.3 turns over 0.5 s since startTime gives
                                // 0.6 turns per second and force 0.6 * 8.5 = 5.1, capped at 20; a
                                // positive velocity maps to EAST.
                                val swingVelocity =
                                    detector.swing * TimeUnit.SECONDS.toNanos(1L) / (timestamp - detector.startTime)
                                val force = min(
                                    20.0,
                                    abs(abs(swingVelocity) * (if (detector.swing == 0.0) 6.5 else fullScale))
                                ).toFloat()
                                val direction = if (swingVelocity > 0.0) SwipeDirection.EAST else SwipeDirection.WEST
                                flick = FlickInfo(force, direction, FlickType.DEVICE_FLICK, null, null, false)
                            } else {
                                flick = null
                            }
                            // Ending clears armed, confirmation and swing whether or not a flick
                            // was produced, so the next flick starts from scratch.
                            detector.armed = false
                            detector.accelerationConfirmed = false
                            detector.swing = 0.0
                        } else if (detector.armed && speed < 0.7f) {
                            // The rotation came to rest: finish the flick with swing and travelled azimuth.
                            if (detector.accelerationConfirmed) {
                                val swingVelocity =
                                    detector.swing * TimeUnit.SECONDS.toNanos(1L) / (timestamp - detector.startTime)
                                // The azimuth travelled since startAzimuth adds its own velocity.
                                // Example: swing velocity 0.6 and azimuth velocity 0.2 give force
                                // (0.6 + 0.2) * 8.5 = 6.8, or times 6.5 when no swing was
                                // recorded.
                                val azimuthVelocity = (previousAzimuth - detector.startAzimuth) *
                                        TimeUnit.SECONDS.toNanos(1L) / (timestamp - detector.startTime)
                                val force = min(
                                    20.0,
                                    abs((abs(swingVelocity) + abs(azimuthVelocity)) *
                                            (if (detector.swing == 0.0) 6.5 else fullScale))
                                ).toFloat()
                                // The travelled azimuth decides the direction; only when it is
                                // exactly zero does the swing's sign decide, and a zero swing then
                                // gives WEST.
                                val direction = if (azimuthVelocity == 0.0) {
                                    if (swingVelocity > 0.0) SwipeDirection.EAST else SwipeDirection.WEST
                                } else {
                                    if (azimuthVelocity > 0.0) SwipeDirection.EAST else SwipeDirection.WEST
                                }
                                flick = FlickInfo(force, direction, FlickType.DEVICE_FLICK, null, null, false)
                            } else {
                                flick = null
                            }
                            detector.armed = false
                            detector.accelerationConfirmed = false
                            detector.swing = 0.0
                        } else {
                            flick = null
                        }
                    }
                    // SessionStore is notified only for an emitted flick, before its direction may
                    // be mirrored.
                    if (flick != null) {
                        SessionStore.notifyFlick()
                    }
                } else {
                    // An armed detector stores the azimuth covered since startAzimuth as the swing
                    // and restarts startAzimuth at this sample, so the swing reflects the latest
                    // fast segment while startTime stays put; an unarmed detector ignores the
                    // sample.
                    if (detector.armed) {
                        detector.swing = previousAzimuth - detector.startAzimuth
                        detector.startAzimuth = azimuth
                    }
                    flick = null
                }
            } else {
                flick = null
            }
        } else {
            flick = null
        }
        if (flick != null) {
            // Mirroring swaps each direction for its opposite and leaves NONE as it is.
            if (state.invertDirection) {
                val opposite = when (flick.direction) {
                    SwipeDirection.NORTH -> SwipeDirection.SOUTH
                    SwipeDirection.SOUTH -> SwipeDirection.NORTH
                    SwipeDirection.EAST -> SwipeDirection.WEST
                    SwipeDirection.WEST -> SwipeDirection.EAST
                    SwipeDirection.NONE -> SwipeDirection.NONE
                }
                flick = flick.copy(direction = opposite)
            }
            state.flicks.value = flick
        }
        // The current reading is stored on every path, including the first-sample and EMPTY cases,
        // so it becomes the previous reading for the next sample.
        deviceRotationScale.value = reading
    }
}
