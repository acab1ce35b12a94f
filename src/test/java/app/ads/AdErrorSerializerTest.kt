package app.ads

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Tests AdErrorSerializer: it encodes code, message and domain in a fixed order, decodes them in
 * any order, and rejects JSON with a field missing.
 */
class AdErrorSerializerTest {
    @Test
    fun roundTripsAllThreeFieldsInAnyOrder() {
        val error = AdError(AdErrorCode.RewardAdInternalPlayback, "Playback error: boom", "RewardAdInternal")
        val text = Json.encodeToString(AdErrorSerializer, error)
        // Encoding writes the code as its enum name, then the message and the domain.
        assertEquals("""{"code":"RewardAdInternalPlayback","message":"Playback error: boom","domain":"RewardAdInternal"}""", text)
        val reordered = """{"domain":"RewardAdInternal","message":"Playback error: boom","code":"RewardAdInternalPlayback"}"""
        // Decoding matches fields by name, so the reordered JSON gives back an equal AdError.
        assertEquals(error, Json.decodeFromString(AdErrorSerializer, reordered))
    }

    @Test
    fun missingFieldIsRejected() {
        val e = assertThrows(MissingFieldException::class.java) {
            // The domain field is left out, so decoding throws MissingFieldException.
            Json.decodeFromString(AdErrorSerializer, """{"code":"RewardAdInternalPlayback","message":"m"}""")
        }
        // The exception names only the field that is missing.
        assertEquals(listOf("domain"), e.missingFields)
    }
}
