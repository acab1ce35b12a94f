/*
 * Checks that followStateCollector feeds a flow with an artist's follow state: first the known
 * state, then every change. followRefresher returns a block that, run in a scope, sets one
 * artist's followed flag in the shared FollowRepository.
 */
package app.flow11

import app.content.id.ArtistId
import app.follow.FollowRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class FollowStateCollectorTest {
    @Test
    fun anArtistsCollectorStartsFromTheKnownStateAndFollowsTheRefresher() = runBlocking {
        val repository = FollowRepository()
        val artist = ArtistId("a~sampleartist")
        // A second artist is also followed, so the collected states must ignore changes for other
        // artists.
        followRefresher(repository, ArtistId("a~otherartist"), true).invoke(this)
        followRefresher(repository, artist, true).invoke(this)

        // take(3) ends the collection after three values, so await returns once the unfollow has
        // arrived.
        val states = async { flow(followStateCollector(repository, artist)).take(3).toList() }
        // runBlocking has a single thread, so this yield lets the async start collecting before
        // the unfollow is applied.
        yield()
        followRefresher(repository, artist, false).invoke(this)

        // The known state first, the state flow's current value, then the unfollow.
        assertEquals(
            listOf(FollowState(artist, true), FollowState(artist, true), FollowState(artist, false)),
            states.await(),
        )
    }
}
