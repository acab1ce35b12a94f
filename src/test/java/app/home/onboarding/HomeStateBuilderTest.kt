/*
 * Builds the home screen state for an empty purchased tab and checks the view list, the fallback
 * message and what the visibility tracker received. ScreenComposer and HomeStateBuilder get real
 * strings, layout metrics and settings, and unused() for every dependency this path does not
 * touch. The event bus supplies no footer items. Work started through the scope runs on the
 * caller's thread, and tearDown cancels the scope after each test.
 */
package app.home.onboarding

import app.artist.Config
import app.artist.ScreenComposer
import app.artist.WallpaperViewStateMapper
import app.feed.render.ViewNode
import app.flow8.HomeContentResult
import app.home.tabs.TabType
import app.screen2.SettingsRegistry
import app.text.TextContent
import app.theme.SecondaryTheme
import cursors.Cursor2
import events.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.defaultLayoutMetrics
import testing.defaultStrings
import testing.defaultVideoAds
import testing.unused
import ui.edgefade.NoDataViewState
import visibility.VisibilityTracker

@RunWith(RobolectricTestRunner::class)
class HomeStateBuilderTest {
    /**
     * Unconfined plus a fresh Job: coroutines launched here start at once on the calling thread,
     * and cancelling the Job in tearDown stops anything still pending.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun anEmptyPurchasedTabShowsTheNoPurchasesMessageBetweenSpacers() {
        val strings = defaultStrings(RuntimeEnvironment.getApplication())
        val metrics = defaultLayoutMetrics()
        val composer = ScreenComposer(
            unused(), unused(), unused(), metrics, Config(), unused(), unused(), unused(), unused(),
            unused(), unused(), strings, SettingsRegistry(strings), unused(), unused(), unused(), unused(),
        )
        val builder = HomeStateBuilder(
            composer, unused<WallpaperViewStateMapper>(), Config(), metrics, unused(), unused(), Cursor2(), unused(), strings,
            object : EventBus { override fun footerItems(): List<ViewNode> = emptyList() }, defaultVideoAds(scope),
        )
        val tracker = VisibilityTracker("home", unused(), unused(), unused(), scope)

        // All five content fields and the three trailing arguments are null, so the builder has no
        // main items to lay out and must fall back to the empty-tab message.
        val state = builder.buildState(
            TabType.Purchased, HomeContentResult(null, null, null, null, null), TopBarViewSpec(56f, 0f, 0f), tracker, null, null, null,
        )

        // Header spacer, then the fallback block right after the (absent) main items, then the footer.
        assertEquals(5, state.views.size)
        // The message is the view at index 2 of the five; the cast fails the test if any other
        // view state lands there.
        val message = state.views[2].viewState as NoDataViewState
        assertEquals(strings.getString("noPurchasesFoundTitle"), (message.title as TextContent).text)
        assertEquals(SecondaryTheme, (message.title as TextContent).color)
        assertEquals("Purchased", state.tag)
        // The tracker must hold exactly the built views' states, in the same order.
        assertEquals(state.views.map { it.viewState }, tracker.items.value)
    }
}
