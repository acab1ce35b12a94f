/*
 * Builds the whole app through MainActivity under Robolectric, creates view models with the app's
 * ViewModelFactoryCommon, and checks that their state follows the artist count held by
 * ArtistStoreImpl. ComposedFlow's shared value starts at NoValue.EMPTY and becomes the count.
 * FeedViewModel's state starts at FeedTransforms.DEFAULT and becomes a pair of the count and the
 * analytics tracker's events. The app is stopped after each test.
 */
package app.flows

import app.artist3.Artist
import app.artist3.ArtistStoreImpl
import app.content.id.ArtistId
import app.feed.state.FeedTransforms
import app.feed.state.FeedViewModel
import app.media.MediaHolder
import app.viewmodel2.ViewModelFactoryCommon
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import telmeto.activity.MainActivity
import testing.settle
import testing.stopApp

/** The data-consent argument's view model and the feed view model, built by the app's factory. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = telmeto.application.MainApplication::class)
class CountStateViewModelsTest {
    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theDataConsentArgumentsStateFollowsTheKnownArtistCount() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val composed = koin.get<ViewModelFactoryCommon>().create(ComposedFlow::class, null) { null } as ComposedFlow
        assertEquals(NoValue.EMPTY, composed.sharedFlow.value)

        // Collecting flow() in the view model's scope is what drives the state, so collection
        // starts before the store is written.
        composed.viewModelScope.launch { composed.flow().collect {} }
        // One artist is written to the store's mutable value, so the expected count is 1.
        koin.get<ArtistStoreImpl>().artists.value = listOf(Artist(ArtistId("a1"), "One", MediaHolder.Empty, null))
        settle { composed.sharedFlow.value == 1 }
        assertEquals(1, composed.sharedFlow.value)
    }

    @Test
    fun theFeedsStateJoinsTheArtistCountWithTheSignedInUser() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val feed = koin.get<ViewModelFactoryCommon>().create(FeedViewModel::class, null) { null } as FeedViewModel
        assertEquals(FeedTransforms.DEFAULT, feed.state.value)

        feed.viewModelScope.launch { feed.flow().collect {} }
        koin.get<ArtistStoreImpl>().artists.value = listOf(Artist(ArtistId("a1"), "One", MediaHolder.Empty, null))
        // settle waits until the pair's first element is the count; the full pair is then
        // compared.
        settle { (feed.state.value as? Pair<*, *>)?.first == 1 }
        // The second element must equal the tracker's current events value.
        assertEquals(Pair(1, koin.get<app.artist.AnalyticsTracker>().getEvents().value), feed.state.value)
    }
}
