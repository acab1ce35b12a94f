/*
 * Checks that a PanelsIconSource equal to PanelsIcon11 resolves to IconResources.icon11's value.
 */
package app.panels

import org.junit.Assert.assertEquals
import org.junit.Test

class PanelsIconSourceTest {
    /**
     * The subclass is equal only to the given icon object, by identity, and it hashes the way that
     * icon does.
     */
    private fun sourceOf(icon: Any) = object : PanelsIconSource() {
        override fun equals(other: Any?) = other === icon
        override fun hashCode() = icon.hashCode()
    }

    @Test
    fun iconElevenResolvesToItsVectorResource() {
        assertEquals(IconResources.icon11.value, sourceOf(PanelsIcon11).resolve())
    }
}
