package app.billing.purchase

import app.content.id.CollectionId

/** Saves the given collections when at least one of them is not stored yet.
 - parameters:
 - repository: repository to query and update
 - collectionIds: ids to check and save
 - returns: none
 - failure: none
 */
internal suspend inline fun saveMissingCollections(
    repository: PipelineModel,
    collectionIds: ArrayList<CollectionId>
) {
    // A null state counts as nothing stored, so every id is missing.
    val values = repository.stateFlow.value ?: emptyList()
    val ids = values.map { it.recordId }
    val missing = ArrayList<CollectionId>()
    for (value in collectionIds) {
        if (ids.contains(value)) continue
        missing.add(value)
    }
    // Nothing is prefetched when all ids are already stored.
    if (missing.isEmpty()) return
    // The whole input list is prefetched, not just the missing ids.
    repository.context.prefetch(collectionIds)
}
