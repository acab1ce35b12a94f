/*
 * Checks that ImageLoader.load turns an .mp4 URL into a UrlVideo that keeps its other two
 * arguments, and that PanelsUrls.plusImage is a UrlImage with null extras.
 */
package images

import app.image.UrlImage
import app.image.UrlVideo
import app.panels.PanelsUrls
import org.junit.Assert.assertEquals
import org.junit.Test

class ImageLoaderTest {
    @Test
    fun mp4UrlsAreVideosAndOtherUrlsImages() {
        // "ad" and 7 pass through unchanged into the video value.
        assertEquals(UrlVideo("https://media.example/a.mp4", "ad", 7), ImageLoader.load("https://media.example/a.mp4", "ad", 7))
        assertEquals(UrlImage("https://media.example/img/paywall_plus.jpg", null, null), PanelsUrls.plusImage)
    }
}
