package app.flow8

import kotlinx.coroutines.flow.FlowCollector

class ChunkedListCollector(
    val downstream: FlowCollector<List<Any?>>,
    val repository: ArtistRepository,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Every emitted list passes through the current ordering before forwarding, so downstream sees
     * at most sixty items.
     */
    override suspend fun emit(value: Any?) {
        // Reorders the items and keeps at most 60 of them
        val stableModel = (value as List<Any?>).sortedWith(repository.orderingProvider.ordering()).take(60)
        downstream.emit(stableModel)
    }
}
