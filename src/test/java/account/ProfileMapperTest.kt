/*
 * Feeds values one at a time into ProfileMapper and compares what reaches its downstream
 * collector. The mapper's integer argument picks the mapping: kind 4 turns a ListResult into
 * ListSizes, kinds 1 and 2 drop empty strings and false, and kind 99 reads the profile's
 * plus-entitlement flag.
 */
package account

import app.artist3.Artist
import app.content.id.ArtistId
import app.media.MediaHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import screen.ListResult
import screen.ListSizes
import telmeto.userprofile.UserProfileFlag
import telmeto.userprofile.UserProfileLocal

class ProfileMapperTest {
    /**
     * Runs the mapper under runBlocking, and each forwarded value is appended to out, so a
     * filtered value leaves no entry at all.
     */
    private fun mapped(kind: Int, vararg values: Any?): List<Any?> = runBlocking {
        val out = mutableListOf<Any?>()
        val mapper = ProfileMapper(FlowCollector { out += it }, kind)
        values.forEach { mapper.emit(it) }
        out
    }

    /**
     * Builds a UserProfileLocal whose only varying field is its flag list; every other argument is
     * fixed.
     */
    private fun profile(flags: List<UserProfileFlag>) = UserProfileLocal(
        "u1", null, false, 1, 2, 3, object : auth.LoginType { override val value = "google" },
        emptyList(), emptyMap(), emptyList(), emptyList(), null, emptyList(), emptyList(), emptyList(),
        null, false, flags, emptyList(), false, false,
    )

    @Test
    fun listSizesKeepAMissingListApartFromAnEmptyOne() {
        // A null first list maps to a null size rather than 0, while the empty list gives 0 and
        // the one-artist list gives 1.
        assertEquals(
            listOf(ListSizes(null, 0, 1)),
            mapped(4, ListResult(null, emptyList(), listOf(Artist(ArtistId("a1"), "Artist", MediaHolder.Empty, null)))),
        )
    }

    @Test
    fun filterKindsDropEmptyStringsAndFalse() {
        assertEquals(listOf("a"), mapped(1, "", "a"))
        assertEquals(listOf(true), mapped(2, false, true))
    }

    @Test
    fun thePlusFlagCountsOnlyTrueOrOne() {
        val flag = { v: String -> profile(listOf(UserProfileFlag("specialCasePlusEntitlement", v))) }
        // Only the exact strings "true" and "1" give true; "TRUE" gives false, so the match is
        // case-sensitive, and a null profile also gives false rather than being dropped.
        assertEquals(listOf(true, true, false, false), mapped(99, flag("true"), flag("1"), flag("TRUE"), null))
    }
}
