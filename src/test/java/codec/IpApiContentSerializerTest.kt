/*
 * Checks IpApiContent's serializer both ways: decoding keeps the fields present and leaves absent
 * ones null, and encoding writes only the fields that are set and decodes back to an equal object.
 */
package codec

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class IpApiContentSerializerTest {
    /**
     * Without ignoreUnknownKeys the "extra" key in the input would make decoding throw.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesPresentFieldsAndLeavesMissingOnesNull() {
        val content = json.decodeFromString(
            IpApiContent.serializer(),
            """{"org":"Example","lat":52.5,"query":"192.0.2.1","status":"success","extra":1,"lon":13.4}""",
        )
        assertEquals("192.0.2.1", content.query)
        assertEquals("success", content.status)
        // lat and lon are nullable, so !! is needed before the zero-delta comparison.
        assertEquals(52.5, content.lat!!, 0.0)
        assertEquals(13.4, content.lon!!, 0.0)
        assertEquals("Example", content.org)
        assertNull(content.city)
        assertNull(content.countryCode)
    }

    @Test
    fun encodesOnlySetFieldsAndRoundTrips() {
        val content = IpApiContent(query = "192.0.2.1", countryCode = "DE", lon = 1.5)
        val text = json.encodeToString(IpApiContent.serializer(), content)
        // Fields left at their null default are omitted, and the expected string fixes both which
        // keys appear and their order.
        assertEquals("""{"query":"192.0.2.1","countryCode":"DE","lon":1.5}""", text)
        assertEquals(content, json.decodeFromString(IpApiContent.serializer(), text))
    }
}
