package app.flowops

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Combines [flows]: once each has emitted, emits the list of their latest values, in [flows]'
 * order, whenever one of them emits. [kind] names the call site.
 */
class ArrayCombineFlow(val flows: Array<Flow<*>>, val kind: Int) :
    Flow<List<Any?>> by combine(flows.asList(), { values: Array<Any?> -> values.toList() })
