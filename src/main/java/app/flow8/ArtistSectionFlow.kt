package app.flow8

import app.forward.ForwardingCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class ArtistSectionFlow(
    val repository: ArtistRepository
) {
    /**
     * Forwards session content, skipping consecutive duplicates.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val content = repository.sessionContent().distinctUntilChanged()
        content.collect(ForwardingCollector(collector, 4))
    }
}
