package transform

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The combine step of `app.flow.session.MergedFlow`: handed the latest value of every source flow,
 * in the flows' order, it emits what its [kind] builds of them. Kind 0 (`app.feature.CombinedFlow`
 * kind 29, the folder view model's selection: its feed's scroll state and its held state) emits the
 * two as a pair. Kind 2 (SuggestedTabs' liked and purchased filters) emits them as one list. The
 * other kinds' callers are not in the build.
 * [arity] and [completion] are the compiled lambda's constructor arguments; they hold nothing.
 */
class CombineTransform(arity: Int, completion: Continuation<*>?, private val kind: Int) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        when (kind) {
            0 -> collector.emit(values[0] to values[1])
            2 -> collector.emit(values.toList())
            else -> throw IllegalArgumentException("Unknown CombineTransform kind: $kind")
        }
    }
}
