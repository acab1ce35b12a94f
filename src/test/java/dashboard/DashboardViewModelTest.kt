/*
 * Checks DashboardViewModel's two flows: primaryFlow follows the remote config's max ad count, and
 * secondaryFlow, the unlock on failure, holds only while the premium setting is off. Values come
 * from FirebaseRemoteConfig defaults and reach the view model only when ConfigUpdates emits, so
 * until then the params' own defaults stand. The premium flag is written to the fallback settings
 * backend, and the flow changes without another config update.
 */
package dashboard

import app.flags.FalseFlagSource
import app.identity.AppConfig
import app.resource.ResourceRef
import app.settings5.SettingsRepository
import app.settings6.BooleanSettingsAccessor
import app.settings6.SettingsBackend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import datastore.DataStoreDelegate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ConfigUpdates

@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    private val config = ConfigUpdates()
    /**
     * The view model and the settings repository run in the helper's scope, which tearDown closes.
     */
    private val scope = config.scope

    @After
    fun tearDown() = config.close()

    @Test
    fun rewardAdUnlockHoldsOnlyWithoutThePremiumSettingAndTheCountFollowsConfig() = runBlocking {
        // Kept in a variable so the test can write the premium setting into it later.
        val fallback = SettingsBackend("fallback")
        val settings = SettingsRepository(
            AppConfig(), SettingsBackend("primary"), fallback, DataStoreDelegate(), scope, ResourceRef("res", null),
        )
        // These defaults are not seen until config.emit below.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("reward_ads_unlock_wallpaper_on_failure" to true, "reward_ads_max_count_to_unlock_single" to 5L),
        )
        val viewModel = DashboardViewModel(config.builder(), settings, FalseFlagSource.INSTANCE, scope)
        // The params' own defaults until the config updates: 2 ads, no unlock.
        assertEquals(2, viewModel.primaryFlow.value)
        assertEquals(false, viewModel.secondaryFlow.value)

        config.emit()
        // Both flows now take the values set as defaults: 5 ads and unlock on.
        assertEquals(5, viewModel.primaryFlow.value)
        assertEquals(true, viewModel.secondaryFlow.value)

        // With premium stored in the fallback backend, secondaryFlow turns false even though the
        // config still says true.
        BooleanSettingsAccessor.putStoredValue(fallback, "premium", true)
        assertEquals(false, viewModel.secondaryFlow.value)
    }
}
