package dashboard

import app.flags.FalseFlagSource
import app.flow14.FlowPipelineBuilder
import app.flow14.FlowProvider
import app.flow14.RemoteConfigReader
import app.identity.AppConfig
import app.resource.ResourceRef
import app.settings5.SettingsRepository
import app.settings6.BooleanSettingsAccessor
import app.settings6.SettingsBackend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import datastore.DataStoreDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    private val updates = MutableSharedFlow<Unit>()
    private val provider = object : FlowProvider {
        override fun getFlow(): SharedFlow<*> = updates
    }
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() {
        scope.cancel()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @Test
    fun rewardAdUnlockHoldsOnlyWithoutThePremiumSettingAndTheCountFollowsConfig() = runBlocking {
        val fallback = SettingsBackend("fallback")
        val settings = SettingsRepository(
            AppConfig(), SettingsBackend("primary"), fallback, DataStoreDelegate(), scope, ResourceRef("res", null),
        )
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("reward_ads_unlock_wallpaper_on_failure" to true, "reward_ads_max_count_to_unlock_single" to 5L),
        )
        val viewModel = DashboardViewModel(FlowPipelineBuilder(provider, RemoteConfigReader, scope), settings, FalseFlagSource.INSTANCE, scope)
        // The params' own defaults until the config updates: 2 ads, no unlock.
        assertEquals(2, viewModel.primaryFlow.value)
        assertEquals(false, viewModel.secondaryFlow.value)

        updates.emit(Unit)
        assertEquals(5, viewModel.primaryFlow.value)
        assertEquals(true, viewModel.secondaryFlow.value)

        BooleanSettingsAccessor.putStoredValue(fallback, "premium", true)
        assertEquals(false, viewModel.secondaryFlow.value)
    }
}
