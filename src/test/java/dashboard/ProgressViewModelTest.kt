package dashboard

import app.flow14.FlowPipelineBuilder
import app.flow14.FlowProvider
import app.flow14.RemoteConfigReader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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

class ProgressViewModelTest {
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
    fun progressIsOneMinusTheRewardAdsProbabilityAndFollowsConfigUpdates() = runBlocking {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf("reward_ads_internal_probability" to 0.25))
        val builder = FlowPipelineBuilder(provider, RemoteConfigReader, scope)
        val viewModel = ProgressViewModel(builder, scope)

        // Before the first config update the param's own default (0.0) stands.
        assertEquals(1.0f, viewModel.progress.value as Float, 0f)

        updates.emit(Unit)
        assertEquals(0.75f, viewModel.progress.value as Float, 0f)

        config.setDefaultsAsync(mapOf("reward_ads_internal_probability" to 1.0))
        updates.emit(Unit)
        assertEquals(0.0f, viewModel.progress.value as Float, 0f)
    }

    @Test
    fun anEmptyRemoteStringKeepsTheParamDefault() = runBlocking {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("highlight_artist" to "a~other"))
        val builder = FlowPipelineBuilder(provider, RemoteConfigReader, scope)

        updates.emit(Unit)
        assertEquals("a~other", builder.highlightArtist.value)

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        updates.emit(Unit)
        assertEquals("a~sampleartist", builder.highlightArtist.value)
    }
}
