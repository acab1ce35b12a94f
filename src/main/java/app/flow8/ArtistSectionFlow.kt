/*
 * Collects the repository's session content, drops consecutive equal values and forwards the rest
 * to the given collector through a ForwardingCollector. Every invocation builds a fresh
 * session-content flow.
 */
package app.flow8

import app.forward.ForwardingCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class ArtistSectionFlow(
    val repository: ArtistRepository
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The invoker's compiled form, whose first argument is unused. */
    constructor(unused: Any?, repository: ArtistRepository) : this(repository)

    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val content = repository.sessionContent().distinctUntilChanged()
        content.collect(ForwardingCollector(collector, 4))
    }
}
