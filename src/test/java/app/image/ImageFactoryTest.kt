/*
 * Checks that ImageFactory.request wraps a url string into an ImageResource with the given
 * description and size. It also checks that ImageStates takes its size and description from the
 * success image and builds its id from that image's id. Finally it checks that ImageStates
 * survives a JSON round trip through the factory's serializer.
 */
package app.image

import action.resource.UrlImage
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import request.RequestOptions

class ImageFactoryTest {
    @Test
    fun requestResolvesModelToResourceAndStatesShowTheSuccessImage() {
        val image = ImageFactory.request("https://img.example/a.jpg", "sky", RequestOptions(ImageSize(4, 3)))
        assertEquals(ImageResource(UrlImage("https://img.example/a.jpg"), "sky", ImageSize(4, 3)), image)

        // The loading slot holds the empty resource, so the size and description can only come
        // from the success image.
        val states = ImageStates(success = image, loading = ImageFactory.EMPTY_RESOURCE)
        assertEquals(ImageSize(4, 3), states.imageSize)
        assertEquals("sky", states.contentDescription)
        assertEquals("ImageStates(${image.id})", states.id)
        assertNotEquals(image.id, ImageFactory.defaultIcon.id)
    }

    @Test
    fun imageStatesRoundTripThroughTheImageSerializer() {
        val states = ImageStates(
            success = ImageFactory.request("https://img.example/a.jpg", "sky", RequestOptions(ImageSize(4, 3))),
            loading = ImageFactory.request("https://img.example/thumb.jpg")
        )
        val text = Json.encodeToString(ImageFactory.serializer(), states)
        // Decoding must give back an equal value, so the serializer keeps both images and all
        // their fields.
        assertEquals(states, Json.decodeFromString(ImageFactory.serializer(), text))
    }
}
