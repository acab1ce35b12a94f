package app.rewardad.video

import app.content.id.Id
import app.flow14.FlowPipelineBuilder
import app.flow14.FlowProvider
import app.flow14.RemoteConfigReader
import app.license.LicenseInfo
import app.license2.LicenseRepositoryImpl
import catalog.ProductCatalog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import entitlements.EntitlementProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import licenseflow.LicenseFlowSource
import licensing.LicenseStateStore
import licensing.LicenseStateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class VideoAdStateTest {
    private val updates = MutableSharedFlow<Unit>()
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    private val licence = MutableStateFlow(LicenseStateType.Inactive)

    private val store = object : LicenseStateStore {
        override val licenseStateType: StateFlow<LicenseStateType> = licence
        override fun licenseFlow(): StateFlow<*> = licence
        override fun refresh() {}
        override fun updateLicense(info: LicenseInfo) {}
    }
    private val none = MutableStateFlow(emptyList<Id>())
    private val licences = LicenseRepositoryImpl(
        store,
        object : EntitlementProvider { override fun entitlements(): Flow<Collection<Id>> = none },
        object : LicenseFlowSource {
            override val ownedItems: Flow<List<Id>> = none
            override val grantedItems: Flow<List<Id>> = none
        },
        object : ProductCatalog {
            override val packs: Flow<Collection<Id>> = none
            override val coupons: Flow<Collection<Id>> = none
        },
        scope,
    )

    @After
    fun tearDown() {
        scope.cancel()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @Test
    fun enabledFollowsTheRemoteFlagAndTheAdStateEndsWithAnActiveLicence() = runBlocking {
        val provider = object : FlowProvider { override fun getFlow(): SharedFlow<*> = updates }
        val ads = VideoAdState(FlowPipelineBuilder(provider, RemoteConfigReader, scope), licences, scope)
        @Suppress("UNCHECKED_CAST")
        val state = ads.mappedState.value as StateFlow<Boolean>
        // Shared lazily: it follows its sources once collected.
        scope.launch { state.collect {} }
        assertEquals(true, ads.isEnabled())
        assertEquals(true, state.value)

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("reward_ads_enabled" to false, "reward_ads_enable_consecutive_plays" to true))
        updates.emit(Unit)
        assertEquals(true, state.value)
        licence.value = LicenseStateType.Active
        assertEquals(false, ads.isEnabled())
        assertEquals(false, state.value)
    }
}
