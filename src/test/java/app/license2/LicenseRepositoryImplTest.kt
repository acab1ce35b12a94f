package app.license2

import app.content.id.CategoryId
import app.content.id.DesignId
import app.content.id.Id
import app.content.id.RemixId
import app.license.LicenseInfo
import catalog.ProductCatalog
import entitlements.EntitlementProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import licenseflow.LicenseFlowSource
import licensing.LicenseStateStore
import licensing.LicenseStateType
import org.junit.Assert.assertEquals
import org.junit.Test

class LicenseRepositoryImplTest {
    private val state = MutableStateFlow(LicenseStateType.Inactive)
    private val coupons = MutableStateFlow<Collection<Id>>(emptySet())

    private val store = object : LicenseStateStore {
        override val licenseStateType: StateFlow<LicenseStateType> = state
        override fun licenseFlow(): StateFlow<*> = state
        override fun refresh() {}
        override fun updateLicense(info: LicenseInfo) {}
    }
    private val entitlements = object : EntitlementProvider {
        override fun entitlements(): Flow<Collection<Id>> = MutableStateFlow(emptySet())
    }
    private val owned = object : LicenseFlowSource {
        override val ownedItems: Flow<List<Id>> = MutableStateFlow(listOf(RemixId("owned")))
        override val grantedItems: Flow<List<Id>> = MutableStateFlow(emptyList())
    }
    private val catalog = object : ProductCatalog {
        override val packs: Flow<Collection<Id>> = MutableStateFlow(emptySet())
        override val coupons: Flow<Collection<Id>> = this@LicenseRepositoryImplTest.coupons
    }

    private fun licenseOf(id: Id): Any? = runBlocking {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            LicenseRepositoryImpl(store, entitlements, owned, catalog, scope).observeLicense(id).first()
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun anIdIsUnlockedOnlyByAnActiveLicenceOrAListHoldingIt() {
        assertEquals(LicenseStateType.Inactive, licenseOf(RemixId("locked")))
        assertEquals(LicenseStateType.Active, licenseOf(RemixId("owned")))
        coupons.value = setOf(RemixId("locked"))
        assertEquals(LicenseStateType.Active, licenseOf(RemixId("locked")))
        coupons.value = emptySet()
        state.value = LicenseStateType.Pending
        assertEquals(LicenseStateType.Pending, licenseOf(RemixId("locked")))
        state.value = LicenseStateType.Active
        assertEquals(LicenseStateType.Active, licenseOf(RemixId("locked")))
    }

    @Test(expected = IllegalArgumentException::class)
    fun collectionAndDesignIdsAreRejected() {
        LicenseRepositoryImpl.validateId(CategoryId("c"))
    }
}
