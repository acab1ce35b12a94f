/*
 * Builds a `DefaultSettingsProvider` over an in-memory backend that already holds a status flag,
 * then checks three things. Reading the cache lifetime stores a default for the missing key. The
 * enabled state starts from the stored flag. Setting status through the provider writes it to the
 * backend, and the enabled state follows.
 */
package app.settings8

import app.di.LazyContextHolder
import app.identity.AppConfig
import app.resource.ResourceRef
import app.settings6.BooleanSettingsAccessor
import app.settings6.LongSettingsAccessor
import app.settings6.SettingsBackend
import app.timer.ApiClient
import datastore.DataStoreDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultSettingsProviderTest {

    @Test
    fun storesMissingDefaultsAndWritesSettingsThroughTheBackend() {
        val backend = SettingsBackend("provider")
        // Stored before the provider exists, so `enabledState` must start from `true`.
        BooleanSettingsAccessor.putStoredValue(backend, "status", true)
        val provider = DefaultSettingsProvider(
            AppConfig(), backend, ApiClient(LazyContextHolder(RuntimeEnvironment.getApplication())),
            DataStoreDelegate(), ResourceRef("ref", null), CoroutineScope(Dispatchers.Unconfined),
        )

        // The cache lifetime is read once; a missing key gets its default stored first.
        assertEquals(0L, provider.getDurationMillis())
        // Reading with a default of -1 tells a stored 0 apart from a missing key.
        assertEquals(0L, LongSettingsAccessor.getStoredValue(backend, "cacheTtl", -1L))

        assertEquals(true, provider.enabledState().value)
        // Setting `false` through the status entry reaches the backend and the enabled flow alike,
        // as the next two checks show.
        provider.getStatus().set(false)
        assertEquals(false, BooleanSettingsAccessor.getStoredValue(backend, "status", true))
        assertEquals(false, provider.enabledState().value)
    }
}
