/*
 * Checks that ExploreHeaderPresenter republishes each FeedUpdate as its header state. It also
 * checks that the update's PlainItem and LinkItem entries are repaged through the PagingController
 * it exposes, in batches of 2 and to as many pages as have been loaded.
 */
package app.explore

import app.flow8.ArtistRepositoryTest
import app.paging.ConfigValueSource
import app.paging.PagingController
import app.settings5.SettingsSource
import feed.FeedItem
import feed.FeedRepository
import feed.FeedUpdate
import feed.LinkItem
import feed.PlainItem
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ExploreHeaderPresenterTest {

    @Test
    fun eachFeedUpdateRepagesThePlainAndLinkItemsToTheLoadedDepth() = runTest {
        // A dynamic proxy implements SettingsSource with getBatchSize returning 2 and null for
        // every other method, so page size is the one setting in play.
        val settings = Proxy.newProxyInstance(
            SettingsSource::class.java.classLoader, arrayOf(SettingsSource::class.java)
        ) { _, method, _ -> if (method.name == "getBatchSize") 2 else null } as SettingsSource
        val updates = MutableStateFlow<FeedUpdate?>(null)
        val feed = object : FeedRepository { override val updates = updates }
        val presenter = ExploreHeaderPresenter(
            ArtistRepositoryTest().repository(backgroundScope), feed, null, settings, null, null,
        )
        val header = presenter.headerState.value as StateFlow<*>
        val paging = (presenter.viewSpecState.value as PagingController).state
        // Lists the items of each page the controller currently holds.
        fun pages() = (paging.priorities as List<*>).map { (it as ConfigValueSource).items }

        val plain = PlainItem()
        val link = LinkItem()
        val first = FeedUpdate(listOf(plain, object : FeedItem {}, link, PlainItem()))
        updates.value = first
        runCurrent()
        assertSame(first, header.value)
        // The anonymous FeedItem is dropped, and the trailing PlainItem falls past the single page
        // of two, leaving [plain, link].
        assertEquals(listOf(listOf(plain, link)), pages())

        paging.loadNextPage()
        val next = List(5) { PlainItem() }
        updates.value = FeedUpdate(next)
        runCurrent()
        // After loadNextPage two pages are loaded, so five new items give [0, 1] and [2, 3], with
        // item 4 beyond the loaded depth.
        assertEquals(listOf(next.take(2), next.subList(2, 4)), pages())
    }
}
