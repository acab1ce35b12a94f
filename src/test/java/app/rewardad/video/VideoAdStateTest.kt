package app.rewardad.video

import app.flow14.FlowPipelineBuilder
import app.flow14.FlowProvider
import app.flow14.RemoteConfigReader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import licensing.LicenseStateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.licenceRepository

class VideoAdStateTest {
    private val updates = MutableSharedFlow<Unit>()
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    private val licence = MutableStateFlow(LicenseStateType.Inactive)

    private val licences = licenceRepository(licence, scope)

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
