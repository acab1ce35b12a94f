/*
 * Checks several screen-argument serializers with default Json. A collection argument round-trips
 * with and without its wallpaper id. The connections argument writes its list type as the enum
 * name. Decoding enforces required fields and the settings argument's rules.
 */
package app.navigation

import app.content.connections.ConnectionType
import app.content.id.CollectionId
import app.content.id.RemixId
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ScreenArgumentSerializersTest {
    private val json = Json

    @Test
    fun collectionArgumentRoundTripsWithAndWithoutItsWallpaper() {
        // The null wallpaper case checks that a missing optional id decodes back as null.
        for (argument in listOf(
            CollectionIdScreenArgument(CollectionId("summer"), RemixId("w1")),
            CollectionIdScreenArgument(CollectionId("summer"), null),
        )) {
            val text = json.encodeToString(CollectionIdScreenArgument.serializer(), argument)
            assertEquals(argument, json.decodeFromString(CollectionIdScreenArgument.serializer(), text))
        }
    }

    @Test
    fun connectionsArgumentKeepsItsListType() {
        val argument = ConnectionsScreenArgument(ConnectionType.Favorites)
        val text = json.encodeToString(ConnectionsScreenArgument.serializer(), argument)
        // The enum is written by its name, "Favorites".
        assertEquals("""{"initialConnectionType":"Favorites"}""", text)
        assertEquals(argument, json.decodeFromString(ConnectionsScreenArgument.serializer(), text))
    }

    @Test
    fun requiredFieldsAndRulesAreEnforcedOnDecode() {
        assertThrows(MissingFieldException::class.java) {
            // ArtistIdScreenArgument needs its id, so an empty object fails.
            json.decodeFromString(ArtistIdScreenArgument.serializer(), "{}")
        }
        assertThrows(IllegalArgumentException::class.java) {
            // An empty settingKeys list makes decoding throw IllegalArgumentException.
            json.decodeFromString(SettingsArgument.serializer(), """{"title":"Settings","settingKeys":[]}""")
        }
    }
}
