/*
 * Checks the polymorphic serializer that Id.typeLazy holds. Encoding writes the subclass's serial
 * name under "type", decoding picks the subclass by that name, and an unknown name throws
 * SerializationException.
 */
package app.content.id

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class IdSerializerTest {
    @Suppress("UNCHECKED_CAST")
    private val serializer = (Id.typeLazy as Lazy<*>).value as KSerializer<Id>

    @Test
    fun idRoundTripsBySerialName() {
        val id: Id = ArtistId("a~42")
        val text = Json.encodeToString(serializer, id)
        assertEquals("telmeto.content.model.Id.ArtistId", Json.parseToJsonElement(text).jsonObject["type"]!!.jsonPrimitive.content)
        assertEquals(id, Json.decodeFromString(serializer, text))
        val style: Id = StyleId("s~1")
        assertEquals(style, Json.decodeFromString(serializer, Json.encodeToString(serializer, style)))
    }

    @Test(expected = SerializationException::class)
    fun unknownSerialNameIsRejected() {
        Json.decodeFromString(serializer, """{"type":"telmeto.content.model.Id.Nope","name":"x"}""")
    }
}
