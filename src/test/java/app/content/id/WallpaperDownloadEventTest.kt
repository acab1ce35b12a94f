/*
 * Checks that toJson writes the id and the times list as compact JSON, and that the generated
 * serializer reads that text back to an equal event.
 */
package app.content.id

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class WallpaperDownloadEventTest {

    @Test
    fun toJsonWritesIdAndTimesAndReadsBack() {
        val event = WallpaperDownloadEvent("r1", listOf(10L, 20L))
        val text = event.toJson()
        assertEquals("""{"id":"r1","times":[10,20]}""", text)
        assertEquals(event, Json.decodeFromString(WallpaperDownloadEvent.serializer(), text))
    }
}
