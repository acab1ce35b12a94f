package app.sensor.flick

/**
 * Holds the last value published for one stream of [owner] (the stream number tells which);
 * [current] is null until the first [update].
 */
class ConfigTracker(val owner: Any? = null, val stream: Int = 0) {
    @Volatile
    private var value: Any? = null

    fun current(): Any? = value

    fun update(newValue: Any?) {
        value = newValue
    }
}
