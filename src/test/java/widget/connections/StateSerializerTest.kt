/*
 * Checks that the serializer `StateSerializer().serializer()` returns writes
 * `ConnectionType.Favorites` as the bare JSON string "Favorites" and decodes that text back to the
 * same value.
 */
package widget.connections

import app.content.connections.ConnectionType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class StateSerializerTest {
    @Test
    fun theConnectionsTabRoundTripsThroughItsSerializer() {
        @Suppress("UNCHECKED_CAST")
        val serializer = StateSerializer().serializer() as KSerializer<ConnectionType>

        val text = Json.encodeToString(serializer, ConnectionType.Favorites)

        assertEquals("\"Favorites\"", text)
        assertEquals(ConnectionType.Favorites, Json.decodeFromString(serializer, text))
    }
}
