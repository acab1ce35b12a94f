package activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * A kinded collector handing [downstream] each value through the transform [kind] selects.
 * `app.flow5.SwitchingFlow` wraps with kinds 2 and 18 (its own kinds 11 and 12), which no caller
 * in the tree uses; no file tells what those kinds hand on, so none is written.
 */
class ActivityStateCollector(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw IllegalArgumentException("ActivityStateCollector kind $kind is not written")
    }
}
