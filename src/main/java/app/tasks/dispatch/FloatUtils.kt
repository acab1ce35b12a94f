package app.tasks.dispatch

/** Helpers over runs of float samples. */
object FloatUtils {
    /** The largest of [values], 0 when there are none. */
    fun peak(values: Iterable<Float>): Float = values.maxOrNull() ?: 0f
}
