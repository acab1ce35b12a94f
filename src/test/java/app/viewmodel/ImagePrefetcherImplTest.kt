/*
 * Checks that prefetching an image view state enqueues exactly one request on the image loader,
 * for the image's URL and sized to the state's pixel dimensions. The loader is a recording proxy,
 * so nothing is actually fetched.
 */
package app.viewmodel

import android.net.Uri
import action.resource.HashedImage
import action.resource.ImageHashBlur
import app.image.ImageFactory
import app.image.ImageStates
import app.image.ImageSize
import app.imagecache.ImageCacheSpec
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Size
import image.ImageViewSpec
import image.ImageViewState
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImagePrefetcherImplTest {
    @Test
    fun aPrefetchEnqueuesTheImagesAddressAtItsPixelSize() {
        val enqueued = mutableListOf<ImageRequest>()
        // A dynamic proxy of the ImageLoader interface: any call other than enqueue fails the
        // check, and enqueue records its request and returns null.
        val loader = Proxy.newProxyInstance(ImageLoader::class.java.classLoader, arrayOf(ImageLoader::class.java)) { _, method, args ->
            check(method.name == "enqueue") { "unexpected ${method.name}" }
            enqueued += args[0] as ImageRequest
            null
        } as ImageLoader
        // A media-map image: its url over its blur hash (the blur hash is not loaded).
        val image = ImageStates(ImageFactory.request("https://img.example/a1.webp"), ImageFactory.request(HashedImage(ImageHashBlur("LKO2?U%2Tw=w]~RBVZRi};RPxuwH"))))
        // The state's ImageSize of 300 by 600 is the size the enqueued request must carry.
        val state = ImageViewState(image, ImageViewSpec.DEFAULT, ImageSize(300, 600), null)

        // Caching is disabled and the completion callback is empty; only the enqueued request is
        // examined.
        ImagePrefetcherImpl(RuntimeEnvironment.getApplication(), loader).prefetch(ImagePrefetchEntry("a1", state, ImageCacheSpec.DISABLED)) {}

        // single fails unless exactly one request was enqueued, so the blur-hash layer must not be
        // requested.
        val request = enqueued.single()
        assertEquals(Uri.parse("https://img.example/a1.webp"), request.data)
        // The size resolver is a suspend function, hence runBlocking.
        assertEquals(Size(300, 600), runBlocking { request.sizeResolver.size() })
    }
}
