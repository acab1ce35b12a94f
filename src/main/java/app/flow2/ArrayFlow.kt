package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The latest values of [flows] together, as a list in their order, each time one of them emits
 * (`app.feature.LazyProvider` builds it with kind 28, its only kind).
 */
class ArrayFlow(flows: Array<Flow<*>>, kind: Int) : Flow<List<Any?>> by combine(*flows, transform = { it.toList() })
