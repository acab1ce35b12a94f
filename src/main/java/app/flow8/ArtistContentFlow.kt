/*
 * Merges the library's changes, the repository's follow overview and an indexed mapping of its
 * membership flow into one flow. Each value that survives goes to the given collector through a
 * ForwardingCollector.
 */
package app.flow8

import app.flowmap.IndexedMappedFlow as IndexedFlow
import app.flowops.ArrayCombineFlow
import app.forward.ForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class ArtistContentFlow(
    val repository: ArtistRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val library = repository.libraryState
        val memberships = IndexedFlow(repository.membershipFlow, 16)
        val sources: Array<Flow<*>> = arrayOf(library.changes, repository.followOverview, memberships)
        // Consecutive equal combined values reach the collector only once.
        val combined = ArrayCombineFlow(sources, 18).distinctUntilChanged()
        combined.collect(ForwardingCollector(collector, 3))
    }
}
