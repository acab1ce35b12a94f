package app.sensor.flick

/** What made a flick: [DEVICE_FLICK] is a flick of the device itself, read from its motion sensors. */
enum class FlickType {
    DEVICE_FLICK,
}
