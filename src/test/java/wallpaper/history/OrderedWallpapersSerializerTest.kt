/*
 * Round-trips an OrderedWallpapers history through kotlinx.serialization's default Json and pins
 * the exact encoded text, including the nested remixId object. The second test checks that an
 * entry without its order field is rejected rather than given a default.
 */
package wallpaper.history

import app.content.id.RemixId
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The wallpaper history is stored as JSON through the written-out serializers. */
class OrderedWallpapersSerializerTest {
    private val history = OrderedWallpapers(
        setOf(OrderedWallpaper(RemixId("r1"), 0), OrderedWallpaper(RemixId("r2"), 1)),
    )

    @Test
    fun storesAndReadsBackTheOrderedHistory() {
        // Default Json has no pretty printing, and setOf keeps insertion order, so the expected
        // text lists r1 before r2 exactly.
        val json = Json.encodeToString(OrderedWallpapers.serializer(), history)
        assertEquals(
            """{"wallpapers":[{"remixId":{"name":"r1"},"order":0},{"remixId":{"name":"r2"},"order":1}]}""",
            json,
        )
        assertEquals(history, Json.decodeFromString(OrderedWallpapers.serializer(), json))
    }

    @Test
    fun bothFieldsOfAnEntryAreRequired() {
        // The entry lacks "order", and decoding should throw instead of filling it in.
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(OrderedWallpapers.serializer(), """{"wallpapers":[{"remixId":{"name":"r1"}}]}""")
        }
    }
}
