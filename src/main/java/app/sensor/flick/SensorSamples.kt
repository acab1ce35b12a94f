package app.sensor.flick

/** A rotation-vector sample: the two tilts and the azimuth in radians, at [timestamp] (ns). */
data class RotationSample(val tiltX: Double, val tiltY: Double, val azimuth: Double, val timestamp: Long)

/** A linear-acceleration sample in m/s² per axis, at [timestamp] (ns). */
data class LinearAccelerationSample(val x: Float, val y: Float, val z: Float, val timestamp: Long)

/** A gravity sample in m/s² per axis, at [timestamp] (ns); [z] below zero means the screen faces down. */
data class GravitySample(val x: Float, val y: Float, val z: Float, val timestamp: Long = 0L)

/** A scaled rotation reading: tilts in -1..1, azimuth in turns, at [timestamp] (ns). */
data class RotationReading(val x: Double, val y: Double, val azimuth: Double, val timestamp: Long) {
    companion object {
        val EMPTY = RotationReading(0.0, 0.0, 0.0, 0L)
    }
}
