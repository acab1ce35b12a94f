/*
 * Checks how exported wallpaper JSON becomes network models and then profile models. content
 * builds a document with one wallpaper and puts the caller's dimensions object into it. One test
 * shows that download media needs all four of its fields. The other shows that an unknown top
 * colour shade maps to no shade while the HD size still carries through.
 */
package app.network.model

import app.image.ImageSize
import app.mapping.toProfileModel
import kotlinx.serialization.MissingFieldException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class NetworkWallpaperTest {
    /**
     * Only the dimensions object changes between calls, and every other field is a fixed valid
     * wallpaper, so any parse failure comes from the dimensions given.
     */
    private fun content(dimensions: String) = """{"collections": [{"id": "w1", "slugs": [], "label": "Dunes", "collectionLabel": "Set",
        "artistId": "a1", "categoryId": "c1", "isSingle": false, "isDark": false, "topColorShade": "Dark", "isAiEnhanced": false,
        "isFree": true, "previews": {"items": [{"id": 9}]}, "dimensions": $dimensions}]}"""

    @Test
    fun aWallpapersDownloadMediaNeedsAllFourFields() {
        val parsed = NetworkContent.fromExportString(content("""{"hdWidth": 1440, "hdHeight": 3200, "hdMediaId": 5, "sdMediaId": 6}"""))
        // The leading 15 is binary 1111, one bit for each of the four fields present.
        assertEquals(NetworkWallpaperDownloadMedia(15, 1440, 3200, 5, 6), parsed.collections.single().dimensions)
        // The constructor's presence mask refuses a download media without its SD image.
        val error = assertThrows(MissingFieldException::class.java) {
            NetworkContent.fromExportString(content("""{"hdWidth": 1440, "hdHeight": 3200, "hdMediaId": 5}"""))
        }
        // Only the absent key is reported, so the three fields that were given are accepted.
        assertEquals(listOf("sdMediaId"), error.missingFields)
    }

    @Test
    fun anUnknownTopColorShadeMapsToNoShade() {
        // A plain replace is enough because "Dark" occurs only as the shade value, not in the
        // label "Dunes" or the collection label "Set".
        val json = content("""{"hdWidth": 1440, "hdHeight": 3200, "hdMediaId": 5, "sdMediaId": 6}""").replace("\"Dark\"", "\"Pastel\"")
        val remix = NetworkContent.fromExportString(json).collections.single().toProfileModel()
        assertNull(remix.topColorShade)
        // The HD width and height still map into an ImageSize when the shade is dropped.
        assertEquals(ImageSize(1440, 3200), remix.downloadMedia.hdImageSize)
    }
}
