/*
 * Checks MediaIdSerializer's JSON form, an object with a single id field. It round-trips, it
 * rejects a missing id with MissingFieldException, and it rejects any unknown field.
 */
package app.media

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MediaIdSerializerTest {
    /**
     * Default Json does not ignore unknown keys, which the last test relies on.
     */
    private val json = Json

    @Test
    fun roundTripsTheId() {
        val text = json.encodeToString(MediaIdSerializer, MediaId(1491148717L))
        assertEquals("""{"id":1491148717}""", text)
        assertEquals(MediaId(1491148717L), json.decodeFromString(MediaIdSerializer, text))
    }

    @Test
    fun missingIdIsAnError() {
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(MediaIdSerializer, "{}")
        }
    }

    @Test
    fun unknownFieldIsAnError() {
        assertThrows(SerializationException::class.java) {
            // The extra size field makes decoding fail instead of being skipped.
            json.decodeFromString(MediaIdSerializer, """{"id":1,"size":2}""")
        }
    }
}
