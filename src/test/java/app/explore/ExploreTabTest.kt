package app.explore

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import app.accountsync.Repository
import app.flow8.remix
import app.highlights.Highlights
import app.highlights.WallpaperHighlight
import feed.FeedRepository
import feed.FeedUpdate
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp

/** The home screen's Explore tab, selected at the start, over the app's own bindings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ExploreTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theExploreTabShowsItsFeedUpdatesHighlights() {
        val koin = GlobalContext.get()
        koin.get<Repository>().getSecondaryState().value = true
        ActivityScenario.launch(MainActivity::class.java).use {
            val section = object : sections.ViewSpec {
                override val highlights = Highlights(arrayListOf(WallpaperHighlight(remix("w1"), "Dunes", false)), 0)
            }
            @Suppress("UNCHECKED_CAST")
            (koin.get<FeedRepository>().updates as MutableStateFlow<FeedUpdate?>).value = FeedUpdate(listOf(section))
            compose.waitForIdle()

            compose.onNodeWithText("Dunes").assertExists()
        }
    }
}
