/*
 * Builds a SettingsSchema over a backend that already holds a sync time. It checks how the schema
 * reads stored values, fills in missing defaults and stores enum settings by name. The
 * DefaultSettingsProvider shares the schema's backend and DataStoreDelegate, so entries registered
 * during construction can be fetched through that delegate afterwards. Finally a
 * PlayerSnapshotAdapter wraps the schema, and setting its status must show up in the provider's
 * enabled state.
 */
package app.identity

import app.di.LazyContextHolder
import app.entry.SettingEntry
import app.errors.ErrorType
import app.flow12.SettingFlow
import app.resource.ResourceRef
import app.settings6.LongSettingsAccessor
import app.settings6.SettingsBackend
import app.settings6.StringSettingsAccessor
import app.settings8.DefaultSettingsProvider
import app.settings8.PlayerSnapshotAdapter
import app.timer.ApiClient
import datastore.DataStoreDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsSchemaTest {

    @Test
    fun readsStoredEnumNamesAndWritesThemBackByName() {
        val backend = SettingsBackend("schema")
        val registry = DataStoreDelegate()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val provider = DefaultSettingsProvider(
            AppConfig(), backend, ApiClient(LazyContextHolder(RuntimeEnvironment.getApplication())),
            registry, ResourceRef("ref", null), scope,
        )
        // Written before the schema is built, so the schema's read returns 42.
        LongSettingsAccessor.putStoredValue(backend, "lastSyncTime", 42L)
        val schema = SettingsSchema(AppConfig(), backend, provider, scope)

        assertEquals(42L, schema.lastSyncTime)
        // A missing key gets its default stored while the schema is built.
        assertEquals("", StringSettingsAccessor.getStoredValue(backend, "syncSource", "absent"))

        // The theme entry holds the parsed enum and stores the enum's name.
        val theme = registry.add(SettingEntry("themeName", SettingFlow(MutableStateFlow(null)), true, null, null))
        assertEquals(ErrorType.DEFAULT, theme.value)
        theme.set(ErrorType.DEFAULT)
        // The enum is persisted as its name string, so a plain string read returns "DEFAULT".
        assertEquals("DEFAULT", StringSettingsAccessor.getStoredValue(backend, "themeName", "absent"))

        // Over the schema the adapter hands out the provider's own status setting.
        val snapshot = PlayerSnapshotAdapter(schema, ApiClient(LazyContextHolder(RuntimeEnvironment.getApplication())), ResourceRef("ref", null))
        // Setting true through the adapter is seen both on the provider's enabled state and on the
        // adapter's own, so the two share one setting.
        snapshot.status.set(true)
        assertEquals(true, provider.enabledState().value)
        assertEquals(true, snapshot.enabledState().value)
    }
}
