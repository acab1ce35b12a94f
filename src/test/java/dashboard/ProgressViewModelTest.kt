/*
 * Checks ProgressViewModel and the config builder's string params against FirebaseRemoteConfig
 * defaults that take effect only when ConfigUpdates emits. progress is one minus
 * reward_ads_internal_probability and tracks each update; an empty remote string for
 * highlight_artist keeps the param's own default.
 */
package dashboard

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.ConfigUpdates

class ProgressViewModelTest {
    private val updates = ConfigUpdates()
    private val scope = updates.scope

    @After
    fun tearDown() = updates.close()

    @Test
    fun progressIsOneMinusTheRewardAdsProbabilityAndFollowsConfigUpdates() = runBlocking {
        val config = FirebaseRemoteConfig.getInstance()
        // Not read until updates.emit below.
        config.setDefaultsAsync(mapOf("reward_ads_internal_probability" to 0.25))
        val builder = updates.builder()
        val viewModel = ProgressViewModel(builder, scope)

        // Before the first config update the param's own default (0.0) stands.
        assertEquals(1.0f, viewModel.progress.value as Float, 0f)

        updates.emit()
        // After the update the probability is 0.25, so progress is 1 - 0.25 = 0.75.
        assertEquals(0.75f, viewModel.progress.value as Float, 0f)

        // A probability of 1.0 gives 1 - 1.0 = 0.0 after the next emit.
        config.setDefaultsAsync(mapOf("reward_ads_internal_probability" to 1.0))
        updates.emit()
        assertEquals(0.0f, viewModel.progress.value as Float, 0f)
    }

    @Test
    fun anEmptyRemoteStringKeepsTheParamDefault() = runBlocking {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("highlight_artist" to "a~other"))
        val builder = updates.builder()

        updates.emit()
        // The value set as a default replaces the param's own default.
        assertEquals("a~other", builder.highlightArtist.value)

        // With no defaults FirebaseRemoteConfig returns an empty string for the key, and the
        // builder falls back to the param default.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        updates.emit()
        assertEquals("a~sampleartist", builder.highlightArtist.value)
    }
}
