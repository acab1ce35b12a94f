/*
 * Writes and reads through the typed accessors on three kinds of `SettingsBackend`: an in-memory
 * one, one over a `PreferencesHolder` with commit, and one over plain `SharedPreferences`. Each
 * test checks the read-back values and the change notifications. With the PAUSED looper mode, work
 * posted to the main looper runs only when the looper is idled, which the last test does
 * explicitly.
 */
package app.settings6

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferencesHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsBackendTest {

    /**
     * The same name gives the same preferences file. This lets a test read directly what the
     * backend wrote.
     */
    private fun prefs(name: String) =
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun inMemoryBackendStoresValuesAndTellsListeners() {
        val backend = SettingsBackend("memory")
        val changed = mutableListOf<String?>()
        backend.addListener { _, key -> changed.add(key) }

        assertEquals(true, BooleanSettingsAccessor.getStoredValue(backend, "flag", true))
        BooleanSettingsAccessor.putStoredValue(backend, "flag", false)
        // The value 3.9 written through the Int accessor reads back as 3.
        IntSettingsAccessor.putStoredValue(backend, "count", 3.9)

        assertEquals(false, BooleanSettingsAccessor.getStoredValue(backend, "flag", true))
        assertEquals(3, IntSettingsAccessor.getStoredValue(backend, "count", 0))
        // The listener is told once per write, in write order, with the key written.
        assertEquals(listOf<String?>("flag", "count"), changed)
    }

    @Test
    fun holderBackendWritesThroughPreferencesAndNotifies() {
        val backend = SettingsBackend(PreferencesHolder(prefs("holder"), commit = true))
        var calls = 0
        val listener = CallbackSettingsListener(backend)
        // Only the `name` key has a callback. The Long write under `other` does not count, so
        // `calls` ends at 1.
        listener.callbacks["name"] = { calls++ }

        StringSettingsAccessor.putStoredValue(backend, "name", "abc")
        LongSettingsAccessor.putStoredValue(backend, "other", 7)

        // Reading the preferences file directly shows the holder backend wrote through to
        // `SharedPreferences`.
        assertEquals("abc", prefs("holder").getString("name", null))
        assertEquals(7L, LongSettingsAccessor.getStoredValue(backend, "other", 0L))
        assertTrue(backend.contains2("name"))
        assertEquals(1, calls)
    }

    @Test
    fun sharedPreferencesBackendForwardsChangesOnce() {
        val backend = SettingsBackend(prefs("plain"))
        val changed = mutableListOf<String?>()
        val callback = PreferenceChangeCallback { settings, key ->
            assertTrue(settings === backend)
            changed.add(key)
        }
        backend.addListener(callback)
        // The same callback is added twice, yet the change is reported only once.
        backend.addListener(callback)

        DoubleSettingsAccessor.putStoredValue(backend, "ratio", 0.5)
        // Idling runs any work the write posted to the paused main looper before the checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        assertEquals(0.5, DoubleSettingsAccessor.getStoredValue(backend, "ratio", 1.0), 1e-6)
        assertEquals(listOf<String?>("ratio"), changed)
    }
}
