package orientation

/**
 * The device orientation from one rotation-vector event, in radians: [yaw] (the azimuth), [pitch] and
 * [roll], as [SettingEntry] computes it, at [timestamp] (ns). The motion monitor's sample; the flick
 * handler's `app.sensor.flick.RotationSample` (tilts and azimuth) is another version.
 */
data class OrientationSample(val yaw: Double, val pitch: Double, val roll: Double, val timestamp: Long)
