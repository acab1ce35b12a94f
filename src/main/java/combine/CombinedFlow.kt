package combine

import app.flow2.SingleContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest values of [flows] combined into [owner]'s state, as `app.flow2.FlowOperator`'s
 * combining kinds make it (that R8-merged class is out): kind 14 is the all-artists view model's,
 * through [SingleContinuation] kind 12.
 */
class CombinedFlow(private val kind: Int, private val flows: Array<Flow<*>>, private val owner: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val transform = when (kind) {
            14 -> SingleContinuation(null, owner, 12)
            else -> throw IllegalArgumentException("Unknown CombinedFlow kind: $kind")
        }
        combine(flows.asList()) { values -> transform.invoke(values, null) }.collect(collector)
    }
}
