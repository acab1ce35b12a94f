/*
 * Checks WallpaperContentCollector over ArtistRepositoryTest's repository. From entries for two
 * artists it is expected to send the entry matching its artist id three times: unchanged, then
 * with empty collection states, then with its feed items set to the remixes found for its listed
 * ids. channelFlow gathers what is sent, and take(3) ends collection after three items.
 */
package app.flow8

import app.artist3.Artist
import app.artist3.ArtistFeedEntry
import app.content.id.ArtistId
import app.content.id.RemixId
import app.media.MediaHolder
import app.media.MediaId
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

class WallpaperContentCollectorTest {
    @Test
    fun sendsTheEntryThenRebuildsItWithTheRemixesItsFolderLinksName() = runTest {
        val id = ArtistId("artist")
        val artist = Artist(id, "Artist", MediaHolder(MediaId(1L), null, null), null)
        // The entry lists b2, which feed b holds, and "gone", which no feed holds, so only b2
        // reaches feedItems.
        val entry = ArtistFeedEntry(artist, null, null, null, null, listOf(RemixId("b2"), RemixId("gone")), null, null)
        val repository = ArtistRepositoryTest().repository(backgroundScope)

        val sent = channelFlow {
            // The first entry belongs to another artist and must send nothing, since the first
            // item sent is the matching entry.
            WallpaperContentCollector(this, repository, this, true, false, id)
                .emit(listOf(entry.copy(artist = artist.copy(id = ArtistId("other"))), entry))
        }.take(3).toList()

        assertEquals(entry, sent[0])
        assertEquals(entry.copy(collectionStates = emptyList()), sent[1])
        assertEquals(entry.copy(collectionStates = emptyList(), feedItems = listOf(remix("b2"))), sent[2])
    }
}
