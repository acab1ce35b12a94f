/*
 * Checks that SettingsRegistry starts from values already in the backend and that its registered
 * entries write back through that backend. A value is stored before the registry is built, and the
 * test then reads the initial states. It also checks which keys the DataStoreDelegate answers with
 * a held entry, and which return the argument unchanged.
 */
package app.identity

import app.entry.SettingEntry
import app.flow12.SettingFlow
import app.settings6.BooleanSettingsAccessor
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
class SettingsRegistryTest {

    @Test
    fun startsFromStoredValuesAndWritesRegisteredSettingsBack() {
        val backend = SettingsBackend("registry")
        val factory = DataStoreDelegate()
        StringSettingsAccessor.putStoredValue(backend, "textSetting7", "stored")
        // Built after the stored value is written, so textSetting7 starts as "stored";
        // textSetting1 has nothing stored and reads as an empty string.
        val registry = SettingsRegistry(AppConfig(), backend, factory, CoroutineScope(Dispatchers.Unconfined))

        assertEquals("stored", registry.textSetting7State.value)
        assertEquals("", registry.textSetting1State.value)

        // Adding under a registered key hands back the entry already held there.
        val flag = factory.add(SettingEntry("flagSetting22", SettingFlow(MutableStateFlow(null)), true, null, null))
        assertEquals(false, flag.value)
        flag.set(true)
        // Setting the returned entry persists true in the backend under the same key; false is
        // only the read fallback.
        assertEquals(true, BooleanSettingsAccessor.getStoredValue(backend, "flagSetting22", false))
        assertEquals(true, flag.value)

        // A state-only setting is kept by the registry, not registered with the factory.
        val probe = SettingEntry("textSetting7", SettingFlow(MutableStateFlow(null)), true, null, null)
        // For a key the factory holds no entry for, add returns the very object passed in.
        assertSame(probe, factory.add(probe))
    }
}
