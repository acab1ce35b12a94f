package app.billing.sku

import app.billing.purchase.CollectionBillingSku
import app.billing.purchase.CollectionBillingSkuSpec
import app.billing.purchase.PipelineProvider
import app.serialization.BillingSkuSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import purchases.BillingSuccess

/**
 * [EntitlementSkus]'s sku state, built on first use: the details of its three subscription skus
 * that the store has (unlimited monthly, annual, ad-free monthly), shared in [scope] from the start.
 */
internal fun skuStateInitializer(skus: EntitlementSkus, scope: CoroutineScope): () -> StateFlow<List<PipelineProvider>> = {
    combine(skus.ownedFlow, skus.subscriptionFlow, skus.trialFlow) { monthly, annual, adFree ->
        listOfNotNull(monthly, annual, adFree)
    }.stateIn(scope, SharingStarted.Eagerly, emptyList())
}

/**
 * [EntitlementSkus]'s collections state, built on first use: for the collection plans on offer
 * ([EntitlementSkus.planFlow]) the store's skus, each with the collection it unlocks; null while no
 * plan is on offer, the query fails or no plan's sku is found. Shared in [scope] from the start.
 */
internal fun collectionsInitializer(skus: EntitlementSkus, scope: CoroutineScope): () -> StateFlow<List<CollectionBillingSku>?> = {
    skus.planFlow.map { plans ->
        if (plans.isEmpty()) {
            null
        } else {
            val result = skus.billingClient.queryProducts(plans.map { it.billingSkuSpec.productId })
            if (result is BillingSuccess) {
                // A product that matches no plan is dropped; the first plan that matches wins.
                result.products.mapNotNull { product ->
                    plans.firstOrNull { it.billingSkuSpec.productId == product.productId }
                        ?.let { CollectionBillingSku(it.collectionId, product) }
                }.ifEmpty { null }
            } else {
                null
            }
        }
    }.stateIn(scope, SharingStarted.Eagerly, null)
}

/**
 * The purchase entitlement of a collection: the collection with the spec of the sku that unlocks it
 * (null for none).
 */
internal fun purchaseEntitlementData(entitlement: CollectionBillingSku?): CollectionBillingSkuSpec? =
    entitlement?.let { CollectionBillingSkuSpec(it.collectionId, BillingSkuSpec(it.billingSku.productId)) }
