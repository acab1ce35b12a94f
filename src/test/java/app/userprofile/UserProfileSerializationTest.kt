/*
 * Checks the JSON form of a remote user profile through UserProfileRemoteSerializer. It also
 * checks the parser that rebuilds a flag list from exported strings, which skips entries it cannot
 * decode and yields null when none remain.
 */
package app.userprofile

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import telmeto.userprofile.UserProfileFlag
import telmeto.userprofile.UserProfileRemote

class UserProfileSerializationTest {
    /**
     * Unknown keys make decoding fail, so dataVersion in the partial document below must be an
     * element the serializer knows.
     */
    private val json = Json { ignoreUnknownKeys = false }

    @Test
    fun remoteProfileRoundTripsThroughJson() {
        val profile = UserProfileRemote(
            userId = "u1", email = "a@b.c", isAnonymous = true, epochCreated = 5L,
            loginType = "google", favoriteIds = listOf("w1", "w2"),
            currentWallpaperIds = mapOf("home" to "w1"), flags = listOf(UserProfileFlag("k", "v")),
            accountDeleted = false,
        )
        val text = json.encodeToString(UserProfileRemoteSerializer, profile)
        // Encoding and then decoding must give an equal profile, including the lists, the map and
        // the nested flags.
        assertEquals(profile, json.decodeFromString(UserProfileRemoteSerializer, text))
        // Absent elements decode to their defaults.
        val partial = json.decodeFromString(UserProfileRemoteSerializer, """{"userId":"u2","dataVersion":3}""")
        assertEquals(UserProfileRemote(userId = "u2", dataVersion = 3), partial)
    }

    @Test
    fun flagListParserKeepsOnlyDecodableEntries() {
        val flags = UserProfileFlagListParser.fromExportStrings(
            listOf("", "null", """{"key":"a","value":"b"}""", "not json")
        )
        assertEquals(listOf(UserProfileFlag("a", "b")), flags)
        // A list with no decodable entry yields null rather than an empty list, and so does a null
        // input.
        assertNull(UserProfileFlagListParser.fromExportStrings(listOf("", "null")))
        assertNull(UserProfileFlagListParser.fromExportStrings(null))
    }

    @Test
    fun aFlagWithoutItsValueIsDropped() {
        // A flag object without its value is not kept, so no entry remains and the result is null.
        assertNull(UserProfileFlagListParser.fromExportStrings(listOf("""{"key":"a"}""")))
    }
}
