/*
 * Decodes RemoteEndpointMediaMap JSON through the serializer that SessionSerializer supplies. The
 * short keys "p" and "b" fill the second and third fields. A root of "media", which lacks the
 * dashed suffix of "media-v2", is rejected with IllegalArgumentException.
 */
package app.remote.session

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class RemoteEndpointMediaMapTest {
    /**
     * serializer() is not typed to RemoteEndpointMediaMap, so it is cast for use with Json.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializer = SessionSerializer().serializer() as KSerializer<RemoteEndpointMediaMap>

    @Test
    fun decodesShortKeysThroughSessionSerializer() {
        val map = Json.decodeFromString(serializer, """{"root":"media-v2","p":["a"],"b":["s","m"]}""")
        assertEquals(RemoteEndpointMediaMap("media-v2", listOf("a"), listOf("s", "m")), map)
    }

    @Test(expected = IllegalArgumentException::class)
    fun rootWithoutVersionDashFailsDecoding() {
        // The exception must come out of decoding itself, since nothing else in the test can throw
        // it.
        Json.decodeFromString(serializer, """{"root":"media","p":[],"b":[]}""")
    }
}
