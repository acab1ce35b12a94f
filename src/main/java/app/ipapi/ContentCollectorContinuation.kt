/*
 * When invoked as a function, it emits exactly one result of the repository's fetch into the given
 * flow collector.
 */
package app.ipapi

import kotlinx.coroutines.flow.FlowCollector

class ContentCollectorContinuation(private val repository: IpApiContentRepository) {

    suspend operator fun invoke(flowCollector: FlowCollector<ContentResult>) {
        flowCollector.emit(repository.fetchContent())
    }
}
