/*
 * Merges the repository's action flow, a block flow over a shared flow state, the primary and
 * secondary states, the cache entries and an initially empty list into one combined flow.
 * Consecutive equal values are dropped, and each remaining value goes through a ProfileMapper to
 * the given collector; collection suspends for as long as the combined flow emits.
 */
package app.flow8

import app.rewardad.video.CacheStore
import app.flows.BlockFlow
import account.ProfileMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class ItemFlowCollector(
    private val repository: ArtistRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val emptyState = MutableStateFlow(emptyList<Any?>())
        val sharedFlow = repository.actionFlow()
        val sharedFlowState = SharedFlowState(
            null,
            repository,
        )
        val combined = CombinedFlow(
            1,
            arrayOf<Flow<*>>(
                sharedFlow,
                BlockFlow(sharedFlowState),
                repository.primaryState,
                repository.secondaryState,
                (repository.cache as CacheStore).entries,
                emptyState,
            ),
            emptyState,
        ).distinctUntilChanged()
        val mapper = ProfileMapper(collector, 13)
        combined.collect(mapper)
    }
}
