/*
 * Checks that HomeContentResult.isEmpty is true when each of its five list fields is null or
 * empty, and false as soon as one field is non-empty, such as the artist list or the fourth list
 * of remixes.
 */
package app.flow8

import app.artist3.Artist
import app.content.id.ArtistId
import app.media.MediaHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeContentResultTest {
    @Test
    fun emptyOnlyWhenEveryCategoryIsNullOrEmpty() {
        assertTrue(HomeContentResult(null, emptyList(), arrayListOf(), null, emptyList()).isEmpty())
        val artist = Artist(ArtistId("a1"), "Artist", MediaHolder.Empty, null)
        assertFalse(HomeContentResult(null, null, arrayListOf(artist), null, null).isEmpty())
        // A fallback section alone is content too.
        assertFalse(HomeContentResult(emptyList(), null, null, listOf(ComparatorByKeyTest.remix("r1")), null).isEmpty())
    }
}
