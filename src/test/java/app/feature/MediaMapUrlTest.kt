/*
 * Checks the URL that CombinedFlow kind 26 builds from remote endpoints, a render mode and an
 * image bucket, by taking the first value of the combined flow.
 */
package app.feature

import action.image.bucket.ImageBucketSpec
import app.remote.session.RemoteEndpointMediaMap
import app.remote.session.RemoteEndpoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import rendering.RenderMode

class MediaMapUrlTest {
    /**
     * Only this bucket's key, "xhdpi", shows up in the expected URL.
     */
    private val bucket = ImageBucketSpec("xhdpi", "XHDPI", 1080, 1920, 2f)

    private fun url(platformKeys: List<String>) = runBlocking {
        val endpoints = RemoteEndpoints("c", "s", RemoteEndpointMediaMap("https://media.example/map-v1", platformKeys, listOf("xhdpi")))
        // Session.messageFlow's combine: the endpoints, the image host mode and the bucket.
        CombinedFlow(arrayOf<Flow<*>>(flowOf(endpoints), flowOf(RenderMode.Compose), flowOf(bucket)), 26).first()
    }

    @Test
    fun theSessionsMessageIsTheMediaMapUrlOfItsPlatformAndBucket() {
        // The map base is joined by hyphens to the render mode name and the bucket key: map-v1
        // becomes map-v1-Compose-xhdpi.
        assertEquals("https://media.example/map-v1-Compose-xhdpi", url(listOf("Compose")))
    }

    @Test
    fun aPlatformTheEndpointsDoNotListIsRefused() {
        // When the endpoints list no key matching the render mode, building the URL throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { url(listOf("Other")) }
    }
}
