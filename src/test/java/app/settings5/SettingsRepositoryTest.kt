/*
 * Builds a `SettingsRepository` over a primary and a fallback in-memory backend and checks how its
 * flows and entries follow stored values. The first test shows the dark flag flow tracking writes
 * to the fallback backend, and an entry reading back its own write. The second test shows that at
 * construction a value in the primary backend wins over the fallback's, and that `batchSize`
 * follows the low-performance flag.
 */
package app.settings5

import app.identity.AppConfig
import app.resource.ResourceRef
import app.settings6.BooleanSettingsAccessor
import app.settings6.SettingsBackend
import app.settings6.StringSettingsAccessor
import datastore.DataStoreDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {

    /**
     * Both backends are created anew for each test, as JUnit builds a fresh instance per test
     * method.
     */
    private val primary = SettingsBackend("primary")
    private val fallback = SettingsBackend("fallback")

    private fun repository() = SettingsRepository(
        AppConfig(), primary, fallback, DataStoreDelegate(), CoroutineScope(Dispatchers.Unconfined), ResourceRef("res", null),
    )

    @Test
    fun storedSettingIsReadBackThroughTheRepository() {
        val settings = repository()
        // Nothing is stored yet, so the flag reads `false`.
        assertEquals(false, settings.darkFlow.value)

        // Written to the backend the flag is bound to: the repository's flow follows.
        BooleanSettingsAccessor.putStoredValue(fallback, "dark_mode", true)
        assertEquals(true, settings.darkFlow.value)

        // Written through an exposed entry: the entry reads the new value back.
        settings.colorTertiary.set("de")
        assertEquals("de", settings.colorTertiary.value)
    }

    @Test
    fun primaryBackendWinsAtStartAndLowPerformanceLimitsBatches() {
        StringSettingsAccessor.putStoredValue(primary, "language", "fr")
        StringSettingsAccessor.putStoredValue(fallback, "language", "it")
        BooleanSettingsAccessor.putStoredValue(fallback, "show_preview", false)
        val settings = repository()
        // Both backends hold a language. `fr` from the primary backend wins over `it` from the
        // fallback.
        assertEquals("fr", settings.colorTertiary.value)
        assertEquals(false, settings.colorPrimary.value)
        // `batchSize` is unlimited while the low-performance flag is unset.
        assertEquals(Int.MAX_VALUE, settings.batchSize)

        BooleanSettingsAccessor.putStoredValue(fallback, "low_performance_mode", true)
        // The same property, read again after the write, now gives 32. So it follows the stored
        // flag rather than being fixed at construction.
        assertEquals(32, settings.batchSize)
    }
}
