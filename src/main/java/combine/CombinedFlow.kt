package combine

import app.flow2.SingleContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest values of [flows] combined into [owner]'s state, as `app.flow2.FlowOperator`'s
 * combining kinds make it (that R8-merged class is out): kind 14 is the all-artists view model's,
 * through [SingleContinuation] kind 12; kind 22 is `app.artist3.ArtistStateRepository`'s, through
 * kind 21, whose transform is in no file (nothing collects that repository's flow), so it is not built.
 */
class CombinedFlow(private val kind: Int, private val flows: Array<Flow<*>>, private val owner: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val transform = when (kind) {
            14 -> SingleContinuation(null, owner, 12)
            22 -> SingleContinuation(null, owner, 21)
            else -> throw IllegalArgumentException("Unknown CombinedFlow kind: $kind")
        }
        combine(flows.asList()) { values -> transform.invoke(values, null) }.collect(collector)
    }
}
