package app.flow2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The combine steps of [CombinedFlow]: handed the latest value of every source flow, in the flows'
 * order, it emits what its [kind] builds of them. Kind 15 (CombinedFlow kind 15,
 * `app.state2.CombinedState`: the account's anonymous-reporting setting and the signed-in profile)
 * emits the two as a pair. The other kinds' callers are not in the build.
 * [arity] and [completion] are the compiled lambda's constructor arguments; they hold nothing.
 */
class StateFlowMapper(arity: Int, completion: Continuation<*>?, private val kind: Int) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        when (kind) {
            15 -> collector.emit(values[0] to values[1])
            else -> throw IllegalArgumentException("Unknown StateFlowMapper kind: $kind")
        }
    }
}
