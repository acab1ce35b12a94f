package app.flow9

import kotlinx.coroutines.flow.FlowCollector

/**
 * A kinded collector handing [downstream] each value through the transform [kind] selects.
 * `app.flow5.SwitchingFlow` wraps with kinds 7, 12 and 13 (its own kinds 13 to 15), which no caller
 * in the tree uses; no file tells what those kinds hand on, so none is written.
 */
class IndexedCollector(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw IllegalArgumentException("IndexedCollector kind $kind is not written")
    }
}
