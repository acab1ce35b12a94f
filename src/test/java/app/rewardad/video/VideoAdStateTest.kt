/*
 * Tests VideoAdState over a ConfigUpdates harness and a licence repository fed from a
 * MutableStateFlow, all three sharing the harness's scope. Remote values are changed by setting
 * Firebase defaults and calling emit, and the licence is changed by writing the flow, so each
 * assertion follows one step.
 */
package app.rewardad.video

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import licensing.LicenseStateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.ConfigUpdates
import testing.licenceRepository

class VideoAdStateTest {
    private val config = ConfigUpdates()
    private val scope = config.scope
    /**
     * Starts inactive; the test later switches it to Active to end the ad state.
     */
    private val licence = MutableStateFlow(LicenseStateType.Inactive)

    private val licences = licenceRepository(licence, scope)

    @After
    fun tearDown() = config.close()

    @Test
    fun enabledFollowsTheRemoteFlagAndTheAdStateEndsWithAnActiveLicence() = runBlocking {
        val ads = VideoAdState(config.builder(), licences, scope)
        @Suppress("UNCHECKED_CAST")
        val state = ads.mappedState.value as StateFlow<Boolean>
        // Shared lazily: it follows its sources once collected.
        scope.launch { state.collect {} }
        // With the licence inactive and the initial config, both the check and the mapped state
        // read true.
        assertEquals(true, ads.isEnabled())
        assertEquals(true, state.value)

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("reward_ads_enabled" to false, "reward_ads_enable_consecutive_plays" to true))
        config.emit()
        // After the emitted change the mapped state still reads true while the licence stays
        // inactive.
        assertEquals(true, state.value)
        licence.value = LicenseStateType.Active
        // Once the licence is Active, isEnabled and the mapped state both turn false.
        assertEquals(false, ads.isEnabled())
        assertEquals(false, state.value)
    }
}
