package app.flow8

import kotlinx.coroutines.flow.FlowCollector

class ChunkedListCollector(
    val downstream: FlowCollector<List<Any?>>,
    val repository: ArtistRepository,
    val kind: Int
) : FlowCollector<List<Any?>> {

    /**
     * Every emitted list passes through the current ordering before forwarding, so downstream sees
     * at most sixty items.
     */
    override suspend fun emit(value: List<Any?>) {
        // Reorders the items and keeps at most 60 of them
        val stableModel = yh.n_2.A0(yh.o_2.D(value, repository.orderingProvider.ordering()), 60)
        downstream.emit(stableModel)
    }
}
