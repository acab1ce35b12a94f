/*
 * Checks the all-artists view model from the app's real Koin graph. It must first expose a loading
 * state, then content listing every stored artist under a section header. The main activity is set
 * up first, the store is seeded, and the view model is made by the common factory. A subscriber is
 * then launched, and the test waits until the state turns into content.
 */
package app.artist2

import app.artist3.Artist
import app.artist3.ArtistStoreImpl
import app.content.id.ArtistId
import app.media.MediaHolder
import app.ui.section.SectionHeaderViewState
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

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = telmeto.application.MainApplication::class)
class AllArtistsViewModelTest {
    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theScreenOpensLoadingThenListsEveryKnownArtistUnderItsHeader() {
        // The mappers measure from the main window.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The store is seeded after the activity is up but before the view model is created.
        val koin = GlobalContext.get()
        koin.get<ArtistStoreImpl>().artists.value = listOf(
            Artist(ArtistId("a1"), "One", MediaHolder.Empty, null),
            Artist(ArtistId("a2"), "Two", MediaHolder.Empty, null),
        )

        // The factory is called with a null argument and a lambda that returns null. The result is
        // cast to the concrete view model.
        val viewModel = koin.get<ViewModelFactoryCommon>().create(AllArtistsViewModel::class, null) { null } as AllArtistsViewModel
        // Before anything subscribes, uiState already holds the loading singleton.
        assertEquals(ArtistsLoading.INSTANCE, viewModel.uiState.value)

        // The collector discards every value; it only keeps uiState subscribed in the view model's
        // own scope while the test waits.
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        // settle is given the condition to wait for: the state turning into content.
        settle { viewModel.uiState.value is ArtistsContent }
        val feed = (viewModel.uiState.value as ArtistsContent).feedViewState
        // count filters by type, so other nodes may sit in the feed. Two stored artists give
        // exactly two preview nodes.
        assertEquals(2, feed.views.count { it.viewState is ArtistPreviewViewState })
        assertEquals(true, feed.toolbar is SectionHeaderViewState)
    }
}
