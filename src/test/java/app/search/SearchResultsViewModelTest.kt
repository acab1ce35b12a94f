/*
 * Builds a SearchResultsViewModel by hand from real mappers, registries and composers, filling the
 * other constructor slots with unused(). It checks that an item pushed into the tracking
 * repository's refresh state appears as a text row in the header's filter bar, and that
 * clearSearch removes the bar. States are collected on an Unconfined scope, and the main looper is
 * idled by hand so that posted work runs before each read.
 */
package app.search

import testing.systemThemeState
import android.os.Looper
import app.artist.ArtistViewStateMapper
import app.artist.Config
import app.artist.ScreenComposer
import app.artist.ScreenRegistry
import app.artist.ShowcaseConfig
import app.bucket.flow.SettingsViewModel
import app.destination.ImageDestinationResolver
import app.flow2.AppRepository
import app.flow2.FlowConfig
import app.flow2.TrackingRepository
import app.flow2.ViewLifecycle
import app.flow8.ArtistRepositoryTest
import app.flow8.StateHolder
import app.imageresolver.ImageRepository
import app.imagespec.ImageSpecFactory
import app.paywall.ui.PaywallButtons
import app.screen2.SettingsRegistry
import app.searchconfig.SearchConfig
import app.artist.AnalyticsTracker
import cursors.Cursor2
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.QuietScreenPresenter
import testing.rootNavigator
import testing.defaultLayoutMetrics
import testing.defaultStrings
import testing.mediaMap
import testing.unused
import upload.Uploader
import visibility.VisibilityTrackerFactory

@RunWith(RobolectricTestRunner::class)
class SearchResultsViewModelTest {
    /**
     * The Job lets tearDown cancel the collector launched below.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() = scope.cancel()


    @Test
    fun anArtistPickedInTheRepositoryShowsInTheFilterBarUntilTheSearchIsCleared() {
        val context = RuntimeEnvironment.getApplication()
        val strings = defaultStrings(context)
        val metrics = defaultLayoutMetrics()
        val icons = SettingsRegistry(strings)
        // The registry takes the test scope as its last argument, so its work is cancelled with
        // it.
        val registry = ScreenRegistry(
            QuietScreenPresenter(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), scope,
        )
        val artists = ArtistViewStateMapper(
            registry, Config(), metrics, unused(), ImageSpecFactory(metrics, unused(), Uploader()), Uploader(), strings,
            icons, ImageRepository(mediaMap()), ShowcaseConfig(), ImageDestinationResolver(), unused(), unused(),
        )
        val theme = systemThemeState(context, scope)
        val composer = ScreenComposer(
            unused(), registry, artists, metrics, Config(), unused(), Uploader(), unused(), theme, Cursor2(),
            PaywallButtons(metrics, registry, artists, icons, Uploader(), strings), strings, icons, unused(), unused(), unused(), unused(),
        )
        val sink = AppRepository(strings)
        // Takes its artist repository from ArtistRepositoryTest's fixture, on the test scope.
        val artistRepository = ArtistRepositoryTest().repository(scope)
        // The same artist repository goes into both the flow config and the view model below.
        val repository = TrackingRepository(FlowConfig(unused(), artistRepository, SearchConfig()), sink, object : ViewLifecycle {}, StateHolder(null), scope)
        val settings = unused<SettingsViewModel>()
        // Writes the private saveEnabled field by reflection onto an instance from unused(), so
        // the view model reads a false flow without SettingsViewModel's constructor running.
        SettingsViewModel::class.java.getDeclaredField("saveEnabled").apply { isAccessible = true }.set(settings, MutableStateFlow(false))
        // The tracker runs on the Unconfined dispatcher, so its work happens inline during the
        // test.
        val tracker = AnalyticsTracker(unused(), theme, unused(), unused(), unused(), unused(), unused(), unused(), Dispatchers.Unconfined)
        val viewModel = SearchResultsViewModel(
            repository, composer, VisibilityTrackerFactory(unused(), unused(), unused()),
            artistRepository, rootNavigator(scope), settings, tracker,
        )
        val states = mutableListOf<Any?>()
        // Every emitted state is recorded, and the assertions read only the last one.
        scope.launch { viewModel.flow().collect { states += it } }

        // Pushes the feature at index 2 of the sink's list as the refreshed value; the assertion
        // expects its text to be "Pattern".
        repository.refresh.value = listOf(sink.features[2])
        // Drains work posted to the main looper before the last state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if the header has no filter bar after the refresh.
        val filters = (states.last() as SearchResultsViewState).header.searchRecipeBinViewState!!
        // The bar must hold exactly one SearchTextRow, whose text parts, read as TextContent, are
        // just "Pattern".
        assertEquals(listOf("Pattern"), filters.items.filterIsInstance<SearchTextRow>().single().text.map { (it as app.text.TextContent).text })

        viewModel.clearSearch()
        // Advances the main looper's clock by 200 ms rather than only draining it, so work posted
        // with a delay also runs before the read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNull((states.last() as SearchResultsViewState).header.searchRecipeBinViewState)
    }
}
