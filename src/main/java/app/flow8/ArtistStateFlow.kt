/*
 * Combines session content, follow states, session items and a per-call selection state into one
 * list per change. Equal consecutive lists are dropped, and the rest go to the collector through a
 * ForwardingCollector.
 */
package app.flow8

import app.forward.ForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class ArtistStateFlow(
    val repository: ArtistRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val selection = MutableStateFlow(emptyList<Any?>())
        val content = repository.sessionContent()
        val followStates = repository.followRepository.state
        val sessionItems = repository.sessionItems
        val sources: Array<Flow<*>> = arrayOf(content, followStates, sessionItems)
        // combine emits nothing until all four sources have a value. Each list keeps source order:
        // content, follows, session items, selection.
        val combined = combine(sources.asList() + selection) { it.toList() }.distinctUntilChanged()
        combined.collect(ForwardingCollector(collector, 5))
    }
}
