package app.sensor.flick

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What [FlickGestureHandler] keeps between sensor samples: the recent per-axis acceleration changes,
 * the last tilt and rotation reading, which way the device faces, the flick detector, and the last
 * flick found ([flicks]).
 */
class FlickState(settings: FlickSettings = FlickSettings()) {
    var lastAcceleration: LinearAccelerationSample? = null
    val accelDeltaX = FloatWindow(ACCELERATION_WINDOW)
    val accelDeltaY = FloatWindow(ACCELERATION_WINDOW)
    val accelDeltaZ = FloatWindow(ACCELERATION_WINDOW)
    var invertDirection = false
    var lastTiltY = 0.0
    val deviceRotationScale = MutableStateFlow<RotationReading?>(null)
    val flickDetector = FlickDetector(settings)
    val flicks = MutableStateFlow<FlickInfo?>(null)

    companion object {
        /** Acceleration changes kept for the peak: the last ten samples. */
        const val ACCELERATION_WINDOW = 10
    }
}

/** The last [capacity] values added, oldest dropped first. */
class FloatWindow(val capacity: Int) : Iterable<Float> {
    private val values = ArrayDeque<Float>(capacity)

    fun add(value: Float) {
        if (values.size == capacity) values.removeFirst()
        values.addLast(value)
    }

    override fun iterator(): Iterator<Float> = values.iterator()
}

/** A device flick in progress: armed at its start, confirmed by a strong enough acceleration. */
class FlickDetector(val settings: FlickSettings) {
    var armed = false
    var accelerationConfirmed = false
    var startAzimuth = 0.0
    var startTime = 0L
    var swing = 0.0
}

/** The flick sensitivity: a larger threshold arms a flick at a slower rotation. */
class FlickSettings(threshold: Float = DEFAULT_THRESHOLD) {
    private val threshold = ConfigTracker().apply { update(threshold) }

    fun threshold(): ConfigTracker = threshold

    companion object {
        const val DEFAULT_THRESHOLD = 0.5f
    }
}
