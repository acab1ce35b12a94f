/*
 * Checks how Descriptor decodes through defaultDescriptor. An object with a name becomes a
 * NamedDescriptor with both name and code. One without a name becomes a CodeDescriptor.
 */
package app.model2

import org.junit.Assert.assertEquals
import org.junit.Test

class DescriptorSerializerTest {
    @Test
    fun aNameMakesANamedDescriptorOtherwiseACodeDescriptor() {
        // The cast gives the companion's serializer the concrete Descriptor type that
        // decodeFromString needs.
        val serializer = Descriptor.Companion.serializer() as kotlinx.serialization.KSerializer<Descriptor>
        val named = Descriptor.defaultDescriptor.decodeFromString(
            serializer, """{"key":"android","title":"Update","enabled":true,"name":"1.10.2","code":42}"""
        )
        assertEquals(NamedDescriptor("android", "Update", true, "1.10.2", 42), named)
        val coded = Descriptor.defaultDescriptor.decodeFromString(
            serializer, """{"key":"android","title":"Update","enabled":false,"code":7}"""
        )
        assertEquals(CodeDescriptor("android", "Update", false, 7), coded)
    }
}
