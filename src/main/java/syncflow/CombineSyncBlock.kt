package syncflow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import sync.SyncEngineImpl

/**
 * The sync engine's combined input (ModuleDefinition kind 1, block kind 10): the latest value of each of
 * [flows] (session state, flag state, pending override), as one list, each time one of them changes.
 */
class CombineSyncBlock(
    val kind: Int,
    val flows: Array<Flow<*>>,
    val engine: SyncEngineImpl,
) : Flow<List<Any?>> by combine(flows.map { it as Flow<Any?> }, { values: Array<Any?> -> values.toList() })
