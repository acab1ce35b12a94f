package app.explore

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.accountsync.Repository
import app.flow14.FlowProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import testing.ServedApp
import testing.settle

/** The home screen's Explore tab, selected at the start, over the app's own bindings and the served content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ExploreTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ServedApp()

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        app.close()
    }

    /** The remote config names a served artist and wallpaper: the tab's feed shows them as its highlights' cards. */
    @Test
    fun theExploreTabShowsTheFeaturedArtistAndWallpaperOfTheWeek() {
        GlobalContext.get().get<Repository>().getSecondaryState().value = true
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("highlight_artist" to "a~artistone", "highlight_wallpaper_of_the_week" to "w~1002"))
        val koin = app.start()
        @Suppress("UNCHECKED_CAST")
        val configChanged = koin.get<FlowProvider>().getFlow() as MutableSharedFlow<Unit>

        settle { configChanged.tryEmit(Unit); runCatching { compose.onNodeWithText("Artist One").assertExists() }.isSuccess }
        compose.onNodeWithText("Featured Artist").assertExists()
        compose.onNodeWithText("Artist One").assertExists()
        compose.onNodeWithText("Wallpaper of the Week").assertExists()
    }
}
