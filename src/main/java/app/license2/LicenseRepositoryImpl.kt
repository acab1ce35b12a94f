/*
 * Builds license flows for content ids from an app license state store, entitlements, owned and
 * granted items, and catalog packs and coupons. The constructor turns each source into an eagerly
 * started StateFlow in the given scope, so LicenseStateChecker can read their current values
 * without suspending. observeLicense validates the id, then combines the sources into a per-id
 * flow whose collection first runs the checker.
 */
package app.license2

import app.content.id.Id
import catalog.ProductCatalog
import entitlements.EntitlementProvider
import flowcombine.FlowCombiner
import idflow.IdListFlow
import app.content.id.CategoryId as CollectionContentId
import app.content.id.Id as ContentId
import app.content.id.DesignId
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import licenseflow.LicenseFlowSource
import app.license.LicenseStateSource
import licensing.LicenseStateType
import licensing.LicenseStateStore
import productflow.ProductIdFlow

/**
 * appState must be a LicenseStateStore: several members cast it and throw ClassCastException
 * otherwise.
 */
class LicenseRepositoryImpl(
	val appState: LicenseStateSource,
	val dataProvider: EntitlementProvider,
	val licenseFlowSource: LicenseFlowSource,
	licenseSource: ProductCatalog,
	scope: CoroutineScope
): LicenseRepository {
	/**
	 * Started eagerly with an empty list, so value is readable, and empty, until the upstream
	 * first emits.
	 */
	val licenseStatus = IdListFlow(dataProvider.entitlements(), 7)
        .stateIn(scope, SharingStarted.Eagerly, emptyList())
	val purchasedPacks = ProductIdFlow(licenseSource.packs, 11)
        .stateIn(scope, SharingStarted.Eagerly, emptyList())
	val purchasedCoupons = ProductIdFlow(licenseSource.coupons, 12)
        .stateIn(scope, SharingStarted.Eagerly, emptyList())
	val purchasedProducts = licenseFlowSource.ownedItems
        .stateIn(scope, SharingStarted.Eagerly, emptyList())
	val settingProducts = licenseFlowSource.grantedItems
        .stateIn(scope, SharingStarted.Eagerly, emptyList())
	/**
	 * Positional mapping: state type, owned items as active, licenseStatus as expired,
	 * purchasedPacks as pending. combine waits for a first value from every source, so this stays
	 * null until the store and ownedItems have emitted.
	 */
	val combinedLicenseState = combine(
        arrayOf<Flow<*>>((appState as LicenseStateStore).licenseStateType, licenseFlowSource.ownedItems, licenseStatus, purchasedPacks).asList()
    ) { v -> @Suppress("UNCHECKED_CAST") LicenseState(v[0] as LicenseStateType, v[1] as List<Id>, v[2] as List<Id>, v[3] as List<Id>) }
    .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Returns a Flow that emits the current LicenseStateType for the given id.
     *
     * Throws IllegalArgumentException if the provided id is a collection or design id.
     */
	/** [observeLicense] of the remix [remixId]. */
	override fun observeLicense(remixId: app.content.id.RemixId): Flow<Any?> = observeLicense(id = remixId)

	/**
	 * validateId runs at call time, so a collection or design id throws before any flow is built.
	 */
	fun observeLicense(id: ContentId): Flow<Any?> {
		validateId(id)
		val store = appState as LicenseStateStore
		val combined = FlowCombiner(
			9,
			arrayOf<Flow<*>>(
				store.licenseStateType,
				licenseFlowSource.ownedItems,
				licenseFlowSource.grantedItems,
				licenseStatus,
				purchasedPacks,
				purchasedCoupons
			),
			id
		)
		// onStart runs the checker on every new collection, before the combined sources are
		// collected.
		return combined.onStart { LicenseStateChecker(this@LicenseRepositoryImpl, id).emitLicense() }
    }

    /**
     * Retrieves the current license state type flow.
     */
    fun getLicenseStateFlow(): StateFlow<LicenseStateType> {
        return (appState as LicenseStateStore).licenseStateType
	}

    companion object {
        /**
         * Only CategoryId and DesignId are rejected; any other Id passes.
         */
        fun validateId(id: ContentId) {
            // Collection ids and designs require their own handling
            when (id) {
                is CollectionContentId -> throw IllegalArgumentException("Must use CollectionId instead for ${id.name}")
                is DesignId -> throw IllegalArgumentException("Designs are no longer supported - use RemixId instead (${id.name})")
                else -> {}
            }
        }
    }
}
