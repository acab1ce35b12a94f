/*
 * Checks ScreenArgumentParser.parseScreenArgument, which takes URL-safe Base64 of a JSON screen
 * argument tagged by its "type" field. Object arguments come back as the same instance, and data
 * arguments come back with their fields. Text that is not JSON, or that names an unknown type,
 * gives null. Several arguments also round-trip through ConfigUpdate's sealed serializer, and the
 * parser reads back what that serializer writes.
 */
package app.navigation

import app.content.upgrade.SubscriptionPlan
import app.flags.RemotePaywallEvent
import app.reward.error.SignIn
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

@OptIn(ExperimentalEncodingApi::class)
class ScreenArgumentParserTest {
    /**
     * Test input is the URL-safe Base64 of the JSON's bytes.
     */
    private fun encoded(json: String) = Base64.UrlSafe.encode(json.toByteArray())

    @Test
    fun parsesARouteArgumentOfAnyKind() {
        // An object argument decodes to the single instance, so assertSame holds.
        assertSame(
            HomeScreenArgument.INSTANCE,
            ScreenArgumentParser.parseScreenArgument(encoded("""{"type":"telmeto.screen.ScreenArgument.HomeScreenArgument"}""")),
        )
        val internal = ScreenArgumentParser.parseScreenArgument(encoded(
            """{"type":"telmeto.screen.ScreenArgument.PaywallScreenArgument.Internal",""" +
                """"autoTriggerPurchase":true,"subscriptionExpired":false,"subscriptionPlan":"PlusBasic"}""",
        )) as InternalScreenArgument
        assertEquals(InternalScreenArgument(true, false, SubscriptionPlan.PlusBasic), internal)
        // The plan from the JSON can also be read through getSubscriptionPlan.
        assertEquals(SubscriptionPlan.PlusBasic, internal.getSubscriptionPlan())
    }

    @Test
    fun argumentsRoundTripThroughTheSealedSerializer() {
        val remote = PaywallRemoteArgument(RemotePaywallEvent("onboarding"), false, true, null)
        val text = Json.encodeToString(ConfigUpdate.serializer(), remote)
        // The text is encoded with the sealed serializer, then in Base64, and it parses back to an
        // equal argument.
        assertEquals(remote, ScreenArgumentParser.parseScreenArgument(encoded(text)))
        val error = ErrorScreenArgument(SignIn("expired"))
        assertEquals(error, Json.decodeFromString(ConfigUpdate.serializer(), Json.encodeToString(ConfigUpdate.serializer(), error)))
        // An object argument keeps its identity after encoding and decoding.
        assertSame(SignUpScreenArgument, Json.decodeFromString(ConfigUpdate.serializer(), Json.encodeToString(ConfigUpdate.serializer(), SignUpScreenArgument)))
    }

    @Test
    fun malformedOrUnknownArgumentsGiveNull() {
        // Malformed JSON gives null rather than an exception.
        assertNull(ScreenArgumentParser.parseScreenArgument(encoded("{not json")))
        assertNull(ScreenArgumentParser.parseScreenArgument(encoded("""{"type":"telmeto.screen.ScreenArgument.Nowhere"}""")))
    }
}
