package flowcombine

import app.content.id.Id
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import licensing.LicenseStateType

/**
 * Combines [flows] (latest value of each) and emits what the transform picked by [kind] makes of
 * them, with [receiver] as its extra input.
 *
 * Kind 9 (the licence repository's per-id licence): the flows are, in order, the app's licence
 * state type, the owned ids, the granted ids, the entitlement ids, the bought pack ids and the
 * redeemed coupon ids; [receiver] is the content id. The id is [LicenseStateType.Active] when the
 * app's licence is active or one of the id lists holds it, else [LicenseStateType.Pending] when the
 * app's licence is pending, else [LicenseStateType.Inactive] (locked).
 */
class FlowCombiner(val kind: Int, val flows: Array<Flow<*>>, val receiver: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(flows.asList()) { values -> transform(values) }.collect(collector)
    }

    @Suppress("UNCHECKED_CAST")
    private fun transform(values: Array<Any?>): Any? = when (kind) {
        9 -> {
            val id = receiver as Id
            val state = values[0] as LicenseStateType
            val licensed = (1..5).any { index -> id in (values[index] as List<Id>) }
            when {
                state == LicenseStateType.Active || licensed -> LicenseStateType.Active
                state == LicenseStateType.Pending -> LicenseStateType.Pending
                else -> LicenseStateType.Inactive
            }
        }
        else -> throw IllegalArgumentException("FlowCombiner kind $kind is not written")
    }
}
