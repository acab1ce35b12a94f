/*
 * Constructs `SettingsEntries` over an in-memory backend and a `DataStoreDelegate` registry, then
 * inspects what the constructor registered. Adding an entry under an already registered key
 * returns the held entry, and the test uses this to look entries up. It checks that a pre-stored
 * value seeds its entry, that a key with nothing stored starts empty, and that setting an entry
 * leaves the backend unchanged.
 */
package app.settings4

import app.entry.SettingEntry
import app.flow12.SettingFlow
import app.identity.AppConfig
import app.settings6.SettingsBackend
import app.settings6.StringSettingsAccessor
import datastore.DataStoreDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsEntriesTest {

    @Test
    fun registersEachStringSettingFromItsStoredValueWithoutWritingBack() {
        val backend = SettingsBackend("entries")
        val registry = DataStoreDelegate()
        // The value is stored before construction, so the entry must read it at registration time.
        StringSettingsAccessor.putStoredValue(backend, "third_string", "stored")
        // The object is built only for its side effect of filling the registry. Its reference is
        // not kept.
        SettingsEntries(AppConfig(), backend, registry, CoroutineScope(Dispatchers.Unconfined))

        // Adding under a registered key hands back the entry already held there.
        fun entry(key: String) = registry.add(SettingEntry(key, SettingFlow(MutableStateFlow(null)), true, null, null))

        val third = entry("third_string")
        assertEquals("stored", third.value)
        // No value was stored for this key, so its entry starts from the empty default.
        assertEquals("", entry("fourteenth_string").value)

        third.set("changed")
        assertEquals("changed", third.value)
        // Reading the backend with an empty default still gives the old value, so `set` changed
        // only the entry and did not write through.
        assertEquals("stored", StringSettingsAccessor.getStoredValue(backend, "third_string", ""))
    }
}
