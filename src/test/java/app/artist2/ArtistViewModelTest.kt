/*
 * Tests two of ArtistViewModel's handlers over the app's Koin bindings. artistViewModel() sets up
 * the main activity and builds the view model for artist a1 from bound instances. The follow test
 * sends a toggle, checks the pending flag, waits for the account repository to hold the artist,
 * then clears the flag through eventStream. The link test checks that a link event starts a view
 * activity for its address.
 */
package app.artist2

import app.artist.AnalyticsTracker
import app.content.id.ArtistId
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import telmeto.activity.MainActivity
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = telmeto.application.MainApplication::class)
class ArtistViewModelTest {
    @After
    fun tearDown() {
        stopApp()
    }

    /** The artist a1's view model over the app's bindings. */
    private fun artistViewModel(): ArtistViewModel {
        // The feed's mappers measure from the main window.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Every argument comes from the global Koin context. The presenter is cast to
        // AppNavigator, and AnalyticsTracker is fetched by its explicit type.
        val koin = GlobalContext.get()
        return ArtistViewModel(
            ArtistId("a1"), koin.get(), koin.get(), koin.get(), koin.get(), koin.get<ScreenPresenter>() as AppNavigator,
            koin.get(), koin.get(), koin.get(),
            koin.get<AnalyticsTracker>(), koin.get(),
        )
    }

    @Test
    fun aFollowToggleFollowsTheUnfollowedArtistThroughTheAccountRepositoryWhilePending() {
        val viewModel = artistViewModel()
        // This is the account repository whose ready flow the test polls for the followed id.
        val account = GlobalContext.get().get<app.accountsync.Repository>()

        // A follow state of false marks a1 as not followed, so the toggle is expected to follow
        // it.
        viewModel.navEventHandler.invoke(ToggleArtistFollowEvent(ArtistId("a1"), app.flow11.FollowState(ArtistId("a1"), false)))
        // The flag is set as soon as the toggle is handled, before the account data changes.
        assertTrue(viewModel.followPending)
        // The account data's followed ids, which the artist's follow state reads, hold the artist.
        runBlocking { withTimeout(5_000) { account.getReadyFlow().first { (it as? List<*>)?.contains(ArtistId("a1")) == true } } }

        // The screen's click clears the pending flag.
        viewModel.eventStream.invoke()
        // Invoking eventStream must clear the pending flag.
        assertEquals(false, viewModel.followPending)
    }

    @Test
    fun aSocialLinkOpensItsAddress() {
        // A fresh view model, built over the same app bindings.
        val viewModel = artistViewModel()

        // The link event goes to the handler named followEventHandler.
        viewModel.followEventHandler.invoke(app.sociallinks.LinkEvent("https://links.example/a1"))

        // nextStartedActivity takes the next intent started from the application.
        val opened = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        // The started intent must be a view action whose data is exactly the link's address.
        assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        assertEquals("https://links.example/a1", opened.dataString)
    }
}
