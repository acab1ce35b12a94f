/*
 * Checks two ways the preference classes use one settings backend. A PreferencesStore's exposed
 * state keeps following later writes to the stored "secondary_string". An entry registered under
 * "primary_long" writes back to the backend only when a PreferencesStore registered it, not when a
 * DefaultPreferences did. Each test stores the raw value first and then builds the class under
 * test over the "prefs" backend, a DataStoreDelegate registry and an unconfined scope.
 */
package app.preferences

import app.entry.SettingEntry
import app.flow12.SettingFlow
import app.identity.AppConfig
import app.settings6.LongSettingsAccessor
import app.settings6.SettingsBackend
import app.settings6.StringSettingsAccessor
import datastore.DataStoreDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesSourcesTest {

    private val backend = SettingsBackend("prefs")
    private val registry = DataStoreDelegate()
    /**
     * Unconfined runs coroutines on the calling thread until they first suspend, so state can be
     * checked right after a write without waiting.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /** The entry registered under [key] (adding another under that key hands it back). */
    private fun DataStoreDelegate.entry(key: String) = add(SettingEntry(key, SettingFlow(MutableStateFlow(null)), true, null, null))

    @Test
    fun exposedStateFollowsTheStoredSecondaryString() {
        StringSettingsAccessor.putStoredValue(backend, "secondary_string", "first")
        val store = PreferencesStore(AppConfig(), backend, registry, scope)
        assertEquals("first", store.getInitialState().value)

        StringSettingsAccessor.putStoredValue(backend, "secondary_string", "second")
        assertEquals("second", store.getCurrentState().value)
        // Both getters hand back one object, so the initial state is a live view of the setting
        // and not a snapshot taken at construction.
        assertSame(store.getInitialState(), store.getCurrentState())
    }

    @Test
    fun onlyPreferencesStoreWritesItsLongSettingsBack() {
        LongSettingsAccessor.putStoredValue(backend, "primary_long", 5L)
        // The instance is dropped at once; only the entries it adds to the registry matter, and
        // the next line fetches one of them.
        DefaultPreferences(AppConfig(), backend, registry, scope)
        val unbound = registry.entry("primary_long")
        assertEquals(5L, unbound.value)
        unbound.set(7L)
        assertEquals(7L, unbound.value)
        // The backend still holds 5 after set(7), so this entry keeps its writes in memory.
        assertEquals(5L, LongSettingsAccessor.getStoredValue(backend, "primary_long", 0L))

        // A fresh registry, so the "primary_long" entry fetched below is the one PreferencesStore
        // adds and not the one DefaultPreferences already put in `registry`.
        val other = DataStoreDelegate()
        PreferencesStore(AppConfig(), backend, other, scope)
        val bound = other.entry("primary_long")
        bound.set(9L)
        assertEquals(9L, LongSettingsAccessor.getStoredValue(backend, "primary_long", 0L))
        assertEquals(9L, bound.value)
    }
}
