package app.ads

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class AdErrorSerializerTest {
    @Test
    fun encodesCodeByNameAndRoundTrips() {
        val error = AdError(AdErrorCode.RewardAdInternalPlayback, "Playback error: timeout", "RewardAdInternal")
        val text = Json.encodeToString(AdErrorSerializer, error)
        assertEquals(
            """{"code":"RewardAdInternalPlayback","message":"Playback error: timeout","domain":"RewardAdInternal"}""",
            text,
        )
        assertEquals(error, Json.decodeFromString(AdErrorSerializer, text))
    }

    @Test(expected = MissingFieldException::class)
    fun rejectsAnErrorWithoutItsDomain() {
        Json.decodeFromString(AdErrorSerializer, """{"code":"RewardAdInternalPlayback","message":"m"}""")
    }
}
