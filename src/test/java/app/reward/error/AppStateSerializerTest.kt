/*
 * Round-trips error screens through AppState's sealed serializer. The JSON carries a "type"
 * discriminator holding the class's serial name. SignIn decodes back equal, and AppShutdown
 * decodes to the same singleton. Network's showCloseButton is true when the field is absent, and a
 * false value survives encoding.
 */
package app.reward.error

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStateSerializerTest {
    /**
     * The companion's serializer() is not typed to AppState, so it is cast for use with Json.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializer = AppState.Companion.serializer() as KSerializer<AppState>

    @Test
    fun errorScreensRoundTripThroughTheSealedSerializer() {
        val text = Json.encodeToString(serializer, SignIn("expired"))
        assertEquals("""{"type":"telmeto.content.state.error.ErrorScreen.SignIn","errorMessage":"expired"}""", text)
        assertEquals(SignIn("expired"), Json.decodeFromString(serializer, text))
        val shutdown = Json.encodeToString(serializer, AppShutdown.INSTANCE)
        // assertSame shows that decoding returns the existing INSTANCE and does not build a second
        // object.
        assertSame(AppShutdown.INSTANCE, Json.decodeFromString(serializer, shutdown))
    }

    @Test
    fun networkCloseButtonDefaultsToShownWhenAbsent() {
        val network = """{"type":"telmeto.content.state.error.ErrorScreen.Network"}"""
        assertTrue((Json.decodeFromString(serializer, network) as Network).showCloseButton)
        // Json leaves out properties that are at their default, so false differs from the true
        // default and must be written to come back false.
        val hidden = Json.encodeToString(serializer, Network(1, false))
        assertFalse((Json.decodeFromString(serializer, hidden) as Network).showCloseButton)
    }
}
