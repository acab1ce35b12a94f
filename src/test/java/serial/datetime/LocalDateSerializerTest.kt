/*
 * Checks that LocalDateSerializer writes a LocalDate as an ISO-8601 date string, reads it back and
 * rejects a date that cannot exist.
 */
package serial.datetime

import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LocalDateSerializerTest {

    @Test
    fun writesAndReadsIsoDate() {
        // 2024 is a leap year, so 29 February is valid and comes back unchanged.
        val text = Json.encodeToString(LocalDateSerializer, LocalDate(2024, 2, 29))
        assertEquals("\"2024-02-29\"", text)
        assertEquals(LocalDate(2024, 2, 29), Json.decodeFromString(LocalDateSerializer, text))
    }

    @Test
    fun badDateIsAnError() {
        // 2023 has no 29 February. Decoding it throws instead of rolling over into March.
        assertThrows(IllegalArgumentException::class.java) {
            Json.decodeFromString(LocalDateSerializer, "\"2023-02-29\"")
        }
    }
}
