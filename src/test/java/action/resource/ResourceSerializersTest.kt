/*
 * Exercises the polymorphic JSON serialization of the ResourceModel family and the ResourceMapper
 * factory. Every resource kind must survive an encode-then-decode through
 * ResourceModel.serializer(), the encoded form carries a "type" discriminator with the kind's
 * serial name, and a missing required field fails decoding. ResourceMapper chooses a kind from the
 * model's runtime type and, for strings, from their content.
 */
package action.resource

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ResourceSerializersTest {

    /**
     * Uses the default Json configuration both ways, so equality afterwards shows that nothing is
     * lost in either direction.
     */
    private fun roundTrip(resource: ResourceModel): ResourceModel =
        Json.decodeFromString(ResourceModel.serializer(), Json.encodeToString(ResourceModel.serializer(), resource))

    @Test
    fun resourcesRoundTripThroughTheSealedSerializer() {
        val resources = listOf(
            ColorResource(0xFF336699L),
            DrawableResource(7),
            FontResource(8),
            RawResource(9),
            FileUri("file:///a.png"),
            FileResourceCompose("drawable/a.png"),
            HashedImage(ImageHashBlur("LEHV6nWB2yk8")),
            UrlImage("https://x.example/a.png"),
            AnimatedImage(ImageSpec(RawResource(3), 1.25f, false, AnimatedImageClipProgress(0.5f, 1f), 240)),
        )
        for (resource in resources) {
            // The resource's toString is the failure message, naming the kind that did not
            // round-trip.
            assertEquals(resource.toString(), resource, roundTrip(resource))
        }
    }

    @Test
    fun writesTheKindsSerialNameAndField() {
        val json = Json.encodeToString(ResourceModel.serializer(), DrawableResource(42))
        // The discriminator value is the serial name, which differs from the Kotlin class name
        // DrawableResource.
        assertEquals("""{"type":"action.resource.Resource.Drawable","drawableRes":42}""", json)
    }

    @Test(expected = MissingFieldException::class)
    fun missingRequiredFieldIsReported() {
        Json.decodeFromString(ResourceModel.serializer(), """{"type":"action.resource.Resource.Font"}""")
    }

    @Test
    fun clipFrameOmitsDefaultsAndRestoresThem() {
        val json = Json.encodeToString(AnimatedImageClipFrameSerializer, AnimatedImageClipFrame(2, 5))
        // The third field defaults to true and, holding its default, is left out of the JSON, then
        // restored on decode.
        assertFalse(json.contains("maxInclusive"))
        assertEquals(AnimatedImageClipFrame(2, 5, true), Json.decodeFromString(AnimatedImageClipFrameSerializer, json))
    }

    @Test
    fun mapperPicksTheKindFromTheModel() {
        assertEquals(UrlImage("https://x.example/a.png"), ResourceMapper.create("https://x.example/a.png"))
        // Both calls pass a String, yet the https string gives UrlImage and the other gives
        // HashedImage, so the mapper inspects the string's content.
        assertEquals(HashedImage(ImageHashBlur("LEHV6nWB2yk8")), ResourceMapper.create("LEHV6nWB2yk8"))
        assertEquals(ColorResource(0xFF112233L), ResourceMapper.create(Color(0xFF112233L)))
    }

    @Test(expected = IllegalArgumentException::class)
    fun mapperRejectsAnUnknownModel() {
        ResourceMapper.create(42)
    }

    @Test
    fun vectorIsWrittenByNameAndReadBackInProcess() {
        val icon = ImageVector.Builder("test.icon", 24.dp, 24.dp, 24f, 24f).build()
        val vector = ResourceMapper.create(icon)
        val json = Json.encodeToString(ResourceModel.serializer(), vector)
        // Only equality within this process is checked after decoding.
        assertEquals(vector, Json.decodeFromString(ResourceModel.serializer(), json))
    }
}
