package app.billing.purchase

import app.content.id.CollectionId
import kotlinx.coroutines.flow.FlowCollector

/** Emits current selection value and then mapped updates for [collectionId].
 - parameters:
 - repository: repository holding the selection state
 - collectionId: id to observe
 - returns: none
 - failure: none
 */
internal suspend inline fun FlowCollector<PurchaseRecord>.emitSelection(
    repository: PipelineModel,
    collectionId: CollectionId
) {
    // The current value is read and emitted first, so collectors get a record at once; a null
    // state gives false.
    val initial = repository.stateFlow.value
    emit(PurchaseRecord(
        recordId = collectionId,
        isSelected = if (initial != null) getFlagForId(initial, collectionId) else false
    ))
    // This call suspends for as long as the state flow keeps emitting.
    repository.stateFlow.collect(MappingCollector(collectionId, this))
}
