/*
 * Checks MediaHolder's serializer. A holder encodes to JSON with nested objects for the id and the
 * blur hash, and decodes back to an equal holder. JSON without mediaId fails, even when the other
 * fields are present as null.
 */
package app.media

import action.resource.ImageHashBlur
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MediaHolderSerializerTest {
    /**
     * The serializer is a lazily created value, read once for the class.
     */
    private val serializer = MediaHolder.serializer.value

    @Test
    fun roundTripsMediaDescriptionAndBlurHash() {
        val holder = MediaHolder(MediaId(5), "sky", ImageHashBlur("LEHV6nWB2yk8pyo0adR*.7kCMdnj"))
        val text = Json.encodeToString(serializer, holder)
        // The media id is written as its own object, not as a bare number.
        assertEquals("""{"mediaId":{"id":5},"contentDescription":"sky","imageHash":{"blurHash":"LEHV6nWB2yk8pyo0adR*.7kCMdnj"}}""", text)
        assertEquals(holder, Json.decodeFromString(serializer, text))
    }

    @Test
    fun missingMediaIdIsAnError() {
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(serializer, """{"contentDescription":null,"imageHash":null}""")
        }
    }
}
