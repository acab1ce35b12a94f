/*
 * Invokes `PreferenceUpdater` with a key and a value, and checks where the transformed value
 * lands. With a backend, it is stored under the key through the accessor and the flow keeps null.
 * With a null backend, the flow receives it.
 */
package app.settings5

import app.flow12.SettingFlow
import app.settings6.BooleanSettingsAccessor
import app.settings6.SettingsBackend
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class PreferenceUpdaterTest {
    /**
     * The cast makes any non-Boolean input throw `ClassCastException`.
     */
    private val invert: (Any) -> Any? = { !(it as Boolean) }

    @Test
    fun storesTheTransformedValueInTheBackend() {
        val backend = SettingsBackend("test")
        val flow = SettingFlow(MutableStateFlow<Any?>(null))
        // `true` inverted gives `false`. Reading it back with a default of `true` proves a value
        // was actually written.
        PreferenceUpdater(backend, BooleanSettingsAccessor, invert, flow, 0)("sync", true)
        assertEquals(false, BooleanSettingsAccessor.getStoredValue(backend, "sync", true))
        assertEquals(null, flow.value)
    }

    @Test
    fun withoutBackendTheTransformedValueGoesToTheFlow() {
        val flow = SettingFlow(MutableStateFlow<Any?>(null))
        PreferenceUpdater(null, BooleanSettingsAccessor, invert, flow, 1)("sync", false)
        assertEquals(true, flow.value)
    }
}
