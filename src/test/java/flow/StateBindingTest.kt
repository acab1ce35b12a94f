/*
 * Stores a server code in a settings backend, sets the SIM country, and builds a settings schema
 * over a default provider, all before creating StateBinding. It then checks the binding's two
 * flows and its changed flag. The binding is checked right after it is built, so all state is set
 * up first.
 */
package flow

import android.telephony.TelephonyManager
import app.device.CountryDetector
import app.di.LazyContextHolder
import app.identity.AppConfig
import app.identity.SettingsSchema
import app.locale.Language
import app.resource.ResourceRef
import app.settings6.SettingsBackend
import app.settings6.StringSettingsAccessor
import app.settings8.DefaultSettingsProvider
import app.storage.Storage
import app.timer.ApiClient
import datastore.DataStoreDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StateBindingTest {

    @Test
    fun seedsTheFlowsFromTheStoredCodesAndFlagsADetectedChange() {
        val app = RuntimeEnvironment.getApplication()
        // Backend named "binding", shared by the stored value, the provider and the schema.
        val backend = SettingsBackend("binding")
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Stores "us" under serverUrl; leftFlow turns this stored code into English.
        StringSettingsAccessor.putStoredValue(backend, "serverUrl", "us")
        val telephony = app.getSystemService(TelephonyManager::class.java)
        // The SIM country is set on the shadow before the detector and binding exist.
        shadowOf(telephony).setSimCountryIso("gb")
        // Default provider built on the same backend, with an Unconfined scope, so the schema it
        // feeds works in the calling thread.
        val provider = DefaultSettingsProvider(
            AppConfig(), backend, ApiClient(LazyContextHolder(app)), DataStoreDelegate(), ResourceRef("ref", null), scope,
        )
        val schema = SettingsSchema(AppConfig(), backend, provider, scope)

        // The detector gets a Storage over the same application.
        val binding = StateBinding(schema, CountryDetector(Storage(app)))

        assertEquals(Language.English, binding.leftFlow.value)
        // portName holds no code, so its flow stays empty.
        assertNull(binding.rightFlow.value)
        // The SIM's country picks a language while hostName stores none: a change.
        assertTrue(binding.changed)
    }
}
