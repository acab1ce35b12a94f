/*
 * Checks ArtistListBuilder.buildItems on one artist node. The test asserts the order of the feed,
 * that the visibility tracker is fed the same view states the feed shows, and that the scroll
 * state passes through unchanged.
 */
package app.artist2

import app.artist.Config
import app.feed.FeedScrollState
import app.feed.FeedScrollStateWrapper
import app.feed.FeedViewState
import app.feed.render.ViewNode
import app.spacer.SpacerViewState
import cursors.Cursor2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import testing.unused
import visibility.VisibilityTracker

class ArtistListBuilderTest {
    /**
     * The Unconfined scope lets the tracker take the items inline; tearDown cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun theArtistsFollowTheAdSpacerAndTheTrackerSeesWhatTheFeedShows() {
        // The builder gets a real Config and Cursor2; every other slot is filled with unused().
        val builder = ArtistListBuilder(
            unused(), unused(), unused(), unused(), Config(), unused(), Cursor2(), unused(), unused(), unused(),
        )
        val tracker = VisibilityTracker("artists", unused(), unused(), unused(), scope)
        // The artist entry is a spacer node. assertSame below checks that the builder passes it
        // through as the same object.
        val artist = ViewNode(SpacerViewState(), null, false)
        val scroll = FeedScrollState(3, 40)

        // The scroll state goes in wrapped, together with a null second argument.
        val feed = builder.buildItems(listOf(artist), tracker, FeedScrollStateWrapper(scroll, null)).viewState as FeedViewState

        // One leading ad spacer plus the single artist gives two views.
        assertEquals(2, feed.views.size)
        // The leading spacer has a height of exactly 50 dp.
        assertEquals(50f, (feed.views[0].viewState as SpacerViewState).height!!.dp)
        assertSame(artist, feed.views[1])
        // The tracker's items equal the feed's view states, in the same order.
        assertEquals(feed.views.map { it.viewState }, tracker.items.value)
        // The initial scroll state is the very object passed in, not a copy.
        assertSame(scroll, feed.feedState!!.initialFeedScrollState)
    }
}
