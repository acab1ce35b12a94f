/*
 * Mode 0 wraps a restored map in a ValueState; any other mode returns its argument unchanged.
 */
package app.store2

internal class MapWrapper(private val mode: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any? = when (mode) {
        0 -> ValueState(p0 as Map<Any, *>)
        else -> p0
    }

    companion object {
        val wrapping: MapWrapper = MapWrapper(0)
        val identity: MapWrapper = MapWrapper(1)
    }
}
