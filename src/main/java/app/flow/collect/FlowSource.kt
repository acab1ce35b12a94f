package app.flow.collect

import kotlinx.coroutines.flow.Flow

/** Makes the flow that a [FlowToListCollector] collects. */
fun interface FlowSource {
    fun createFlow(): Flow<*>
}
