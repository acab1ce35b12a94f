package app.flow8

import app.feature.CombinedFlow
import app.forward.ForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class ArtistStateFlow(
    val repository: ArtistRepository
) {
    /**
     * The selection starts empty and is local to each collection, so every collector has its own
     * selection state.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val selection = MutableStateFlow(emptyList<Any?>())
        val content = repository.sessionContent()
        val followStates = repository.followRepository.followStates
        val sessionItems = repository.sessionItems
        val sources: Array<Flow<*>> = arrayOf(content, followStates, sessionItems)
        // Combined values equal to the previous one are not forwarded.
        val combined = CombinedFlow(sources, repository, selection, 2).distinctUntilChanged()
        combined.collect(ForwardingCollector(collector, 5))
    }
}
