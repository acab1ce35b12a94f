package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * [ComposedFlow]'s state (`app.flow2.FlowOperator` kind 7 over `KindedFlowCollector` kind 3 in the
 * first commit, both R8-merged and out): each value of the repository's flow, passed on as the
 * view model's state. Nothing in the first commit says more of the kind, so this is the plainest reading.
 */
fun composedState(source: Flow<*>, owner: ComposedFlow): Flow<Any?> = source.map { it }

/** The state a [ComposedFlow] holds before its source's first value. */
enum class NoValue { EMPTY }
