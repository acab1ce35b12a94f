/*
 * Runs ActionListHandler over a highlight list that holds a wallpaper highlight for remix b1 and a
 * placeholder. It uses the prefetching controller, which records the id of each prefetched image.
 * Only the wallpaper highlight leads to prefetches, and only of the remixes in b1's remix feed.
 */
package app.flow8

import app.feed.render.ViewId
import app.feed.render.ViewNode
import app.feed.render.ViewState
import app.highlights.Highlights
import app.highlights.PlaceholderHighlight
import app.highlights.WallpaperHighlight
import carousel.CarouselPageViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionListHandlerTest {
    @Test
    fun aWallpaperHighlightPrefetchesItsRemixFeedAndAPlaceholderNothing() {
        // The Unconfined dispatcher runs launched work inline on the test thread, so prefetches
        // the handler starts are recorded before the assertion.
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        val prefetched = mutableListOf<String?>()
        // Not an exhibit view: the sidebar prefetch starts nothing.
        val controller = prefetchingController(scope, prefetched) {
            CarouselPageViewState(ViewNode(object : ViewState { override fun viewId() = ViewId("x") }), null)
        }
        val highlights = Highlights(arrayListOf(WallpaperHighlight(remix("b1"), "", false), PlaceholderHighlight), 0)

        runBlocking { ActionListHandler(controller, highlights).invoke(scope) }

        // b1's remix feed leaves b1 out, so b2 alone is prefetched.
        assertEquals(listOf("b2"), prefetched)
        // Cancelling the scope's Job stops any coroutines the controller left running, so they
        // don't outlive the test.
        scope.cancel()
    }
}
