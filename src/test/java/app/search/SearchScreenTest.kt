package app.search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import app.artist3.Artist
import app.artist3.ArtistStoreImpl
import app.content.id.ArtistId
import app.media.MediaHolder
import app.navigation.SearchRoute
import app.navigation.SearchScreenArgument
import app.remix.RemixFeed
import app.remix.RemixFeedSource
import app.remix.RemixFeedStore
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp
import testing.testWallpaper

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SearchScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    /** The app holds the wallpaper "Wallpaper w~7" (collection "Set") and the artists Sam and Ana; the search opened through the navigator, [query] typed. */
    private fun search(query: String) {
        compose.waitForIdle()
        val koin = GlobalContext.get()
        (koin.get<RemixFeedSource>() as RemixFeedStore).updates.value = RemixFeed(listOf(testWallpaper()))
        koin.get<ArtistStoreImpl>().artists.value = listOf(Artist(ArtistId("a1"), "Sam", MediaHolder.Empty, null), Artist(ArtistId("a2"), "Ana", MediaHolder.Empty, null))
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        compose.runOnUiThread { navigator.navigate(SearchScreenArgument) }
        compose.waitForIdle()
        assertEquals(SearchRoute.SEARCH, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
        if (query.isNotEmpty()) compose.onNode(hasSetTextAction()).performTextInput(query)
    }

    /** Opened through the app's navigator, the search shows what the typed query matches: the wallpaper by its collection's title, no artist. */
    @Test
    fun aQueryShowsTheMatchingContent() {
        search("set")

        compose.onNodeWithText("Wallpaper w~7").assertExists()
        compose.onNodeWithText("Sam").assertDoesNotExist()
    }

    /** A query nothing matches, even nearly, shows no results. */
    @Test
    fun aQueryNothingMatchesShowsNothing() {
        search("zebra")

        compose.onNodeWithText("Wallpaper w~7").assertDoesNotExist()
        compose.onNodeWithText("Sam").assertDoesNotExist()
        compose.onNodeWithText("Ana").assertDoesNotExist()
    }

    /** With nothing matching the query itself, the names one letter off it show (the alternates). */
    @Test
    fun aMisspeltQueryShowsTheNearMatch() {
        search("sem")

        compose.onNodeWithText("Sam").assertExists()
        compose.onNodeWithText("Ana").assertDoesNotExist()
    }

    /** Before anything is typed, nothing is listed. */
    @Test
    fun anEmptyQueryShowsNothing() {
        search("")

        compose.onNode(hasSetTextAction()).assertExists()
        compose.onNodeWithText("Sam").assertDoesNotExist()
        compose.onNodeWithText("Wallpaper w~7").assertDoesNotExist()
    }
}
