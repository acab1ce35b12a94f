/*
 * Checks the registration rules of BottomSheetViewStateProviderRegistry with two distinct
 * HandleFactory objects.
 */
package app.factory

import app.navigation.ConfigUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BottomSheetViewStateProviderRegistryTest {
    /**
     * Each call yields a new object, so the providers differ by identity; create is never reached
     * here.
     */
    private fun provider(): HandleFactory = object : HandleFactory {
        override fun create(onEvent: ConfigUpdate?): Destroyable = throw UnsupportedOperationException()
    }

    @Test
    fun registersOnceAndIgnoresUnknownUnregister() {
        val registry = BottomSheetViewStateProviderRegistry()
        val first = provider()
        val second = provider()
        registry.register(first)
        registry.register(second)
        // Registering the same provider a second time throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { registry.register(first) }
        registry.unregister(first)
        // Unregistering a provider that was already removed is ignored, leaving second as the one
        // item.
        registry.unregister(first)
        assertEquals(listOf<Any>(second), registry.viewStateProviders.items)
    }
}
