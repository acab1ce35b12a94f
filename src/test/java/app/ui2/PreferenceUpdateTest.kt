/*
 * Checks one ComposeContentLambda built with kind 7. Invoked with a key and an enum value, it must
 * write to the backend so that reading the key back through the same String accessor yields the
 * enum's name.
 */
package app.ui2

import app.failure.FailureKind
import app.settings4.EnumMapper
import app.settings6.SettingsBackend
import app.settings6.typeHandler
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/** ComposeContentLambda's preference-update kinds: the mapped value stored under the key through the accessor. */
class PreferenceUpdateTest {
    @Test
    fun anUpdateStoresTheMappedValueUnderItsKey() {
        val backend = SettingsBackend("settings")
        val accessor = typeHandler(String::class)
        val update = ComposeContentLambda(backend, accessor, EnumMapper(1), MutableStateFlow(null), 7)

        update("failureKind", FailureKind.DEFAULT)

        // The value is read back with a fallback that differs from the expected text, so only an
        // actual write under this key passes.
        assertEquals("DEFAULT", accessor.getStoredValue(backend, "failureKind", ""))
    }
}
