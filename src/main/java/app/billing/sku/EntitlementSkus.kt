package app.billing.sku

import app.content.id.CollectionId
import app.flow8.ArtistRepository
import app.resolution.Network2 as EntitlementStore
import app.serialization.BillingSkuSpec
import app.license2.AccountRepository
import app.license2.SubscriptionCatalog
import app.settings7.Logger as SettingsTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import purchases.BillingClient

/** Coordinates subscription sku metadata and entitlement state. */
class EntitlementSkus internal constructor (
    internal val api: AccountRepository,
    internal val billingClient: BillingClient,
    internal val settings: ArtistRepository,
    internal val store: EntitlementStore,
    internal val dispatcher: CoroutineScope
) : Logger2 {
    /** Lazily created sku state. */
    internal val lazySkuState = lazy(skuStateInitializer(this, dispatcher))

    /** Lazily created collections state, combined into the entitlement flows. */
    private val lazyCollections = lazy(collectionsInitializer(this, dispatcher))

    /** Monthly and annual subscription skus. */
    val skuFlow = (api as SubscriptionCatalog).monthlyTier1
        .combine(api.annualTier1) { adFree, unlimitedAnnual ->
                listOf(adFree, unlimitedAnnual)
        }.stateIn(
            scope = dispatcher,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    /** Ad-free monthly subscription skus. */
    val priceFlow = (api as SubscriptionCatalog).monthlyAdFree.map { listOfNotNull(it) }.stateIn(
        scope = dispatcher,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    /** Skus derived from the settings state. */
    val planFlow = settings.uiState.map { listOfNotNull(it) }.stateIn(
        scope = dispatcher,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    /** Product details for the current monthly subscription sku. */
    @JvmField val ownedFlow = (api as SubscriptionCatalog).monthlyTier1.flatMapLatest { sku ->
        skuFlow(this, sku as BillingSkuSpec, unlimitedMonthlySkuMapper(this))
    }.stateIn(
        scope = dispatcher,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /** Product details for the current annual subscription sku. */
    @JvmField val subscriptionFlow = (api as SubscriptionCatalog).annualTier1.combine(ownedFlow) { t, standard ->
            Pair(t, standard)
    }.flatMapLatest { (sku, monthly) ->
        skuFlow(this, sku as BillingSkuSpec, annualSkuMapper(this, monthly))
    }.stateIn(
        scope = dispatcher,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /** Product details for the current ad-free monthly subscription sku. */
    @JvmField val trialFlow = (api as SubscriptionCatalog).monthlyAdFree.flatMapLatest { sku ->
        skuFlow(this, sku as BillingSkuSpec, standardMonthlySkuMapper(this))
    }.stateIn(
        scope = dispatcher,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /** Monthly and annual product details together. */
    private val priceFlowDetential = ownedFlow.combine(
        subscriptionFlow,
    ) { owned, annual ->
        Pair(owned, annual)
    }.stateIn(
        scope = dispatcher,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /** Product details combined with the collections state, kept active eagerly. */
    private val defaultFlow = priceFlowDetential.combine(
        lazyCollections.value
    ) { details, collections ->
        Pair(details, collections)
    }.onEach { }.stateIn(
        scope = dispatcher,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /** Observes the purchase entitlement of one collection together with the collections state.
     - parameters: collectionId: collection to observe
     - returns: flow of the entitlement data combined with the collections state
     - failure: none
     */
    fun observeCollection(collectionId: CollectionId): Flow<Any> {
        // The cast requires the account repository to be a SubscriptionCatalog, or it throws
        // ClassCastException.
        return (api as SubscriptionCatalog).billing.artistStore
            .observe(collectionId.toCategoryId())
            .filter { entitlement ->
                entitlement != null
            }.map { entitlement ->
                purchaseEntitlementData(entitlement)
            }.combine(lazyCollections.value) { entitlement, collections ->
                Pair(entitlement, collections)
            }
    }

    /**
     * defaultTag is what fetchSku logs through when a sku query succeeds.
     */
    internal companion object {
        val defaultTag = SettingsTag(
            6,
            tag = "EntitlementSkusDefault",
            verbose = false
        )
    }
}
