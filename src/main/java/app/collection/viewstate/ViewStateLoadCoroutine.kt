/*
 * Finds the current collection's billing SKU in a coroutine on scope and, when one matches,
 * launches its screen through screenRegistry.
 */
package app.collection.viewstate

import app.billing.purchase.Collection
import app.billing.purchase.CollectionBillingSku
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

suspend fun CollectionRepository.loadViewState() {
  // Returns early when the first state emitted is null.
  val collectionState = stateFlow.first() ?: return
  scope.launch {
    // Reads only the first emission. A null emission, a missing list or no matching SKU leaves
    // viewSpec null, so nothing launches.
    val viewSpec = loaderModel
        .observeCollection(collectionState.id)
        .firstOrNull()
        // observeCollection emits the entitlement paired with the purchasable collections; the one of
        // this collection is bought.
        ?.let { (it as Pair<*, *>).second as List<*>? }
        ?.filterIsInstance<CollectionBillingSku>()
        ?.firstOrNull { it.collectionId == collectionState.id }
        ?.let { Collection(it.collectionId, it.billingSku) }
    if (viewSpec != null) {
      screenRegistry.launchActivity(viewSpec, false)
    }
  }
}
