/*
 * Checks the Json form of RemotePaywallEvent with the default Json configuration: a single "event"
 * key. A missing key throws MissingFieldException. An extra key throws SerializationException,
 * because the default Json configuration does not ignore unknown keys.
 */
package app.flags

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RemotePaywallEventSerializerTest {
    @Test
    fun roundTripsTheEvent() {
        val text = Json.encodeToString(RemotePaywallEventSerializer, RemotePaywallEvent("onboarding"))
        assertEquals("""{"event":"onboarding"}""", text)
        // Decoding uses the generated serializer rather than RemotePaywallEventSerializer, so this
        // checks that both read and write the same form.
        assertEquals(RemotePaywallEvent("onboarding"), Json.decodeFromString(RemotePaywallEvent.serializer(), text))
    }

    @Test
    fun missingEventIsAnError() {
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(RemotePaywallEventSerializer, "{}")
        }
    }

    @Test
    fun unknownFieldIsAnError() {
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(RemotePaywallEventSerializer, """{"event":"a","x":1}""")
        }
    }
}
