/*
 * Drives the main activity's collection screen end to end against the served app. The test waits
 * until the repository holds the night collection with its wallpapers and navigates to it on the
 * UI thread. It then records the navigation store's commands and taps the label to check which
 * screen event follows.
 */
package app.collection.viewstate

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.launch
import navigation.NavigationStoreImpl
import app.collection.CollectionRepository
import app.content.id.CollectionId
import app.navigation.CollectionIdScreenArgument
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import app.content.id.RemixId
import app.flow6.ToScreenEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.ServedApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CollectionScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app = ServedApp()

    @After
    fun tearDown() = app.close()

    /**
     * Opened through the app's navigator, the main window's collection destination shows the served
     * collection's label; a tap opens its front wallpaper in the collection.
     */
    @Test
    fun theCollectionScreenShowsTheServedCollectionAndOpensItsFrontWallpaper() {
        val koin = app.start(window = false)
        val night = CollectionId("c~artistone~night")
        // Waits up to ten seconds for the collection to have wallpapers, so the screen has a front
        // one to open.
        runBlocking { withTimeout(10_000) { koin.get<CollectionRepository>().observeCollection(night).first { it?.wallpapers.orEmpty().isNotEmpty() } } }
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        compose.runOnUiThread { navigator.navigate(CollectionIdScreenArgument(night, null)) }
        compose.waitForIdle()
        val commands = mutableListOf<Any>()
        // Collection starts only after the first navigation has settled, so the expected list
        // holds just the tap's command.
        navigator.scope().launch { (navigator.navigationStore as NavigationStoreImpl).commands.collect { commands.add(it) } }

        compose.onNodeWithText("Night").performClick()
        compose.waitForIdle()

        // The tap yields one event for the same collection carrying w~1003, its first served
        // wallpaper, with the flag false.
        assertEquals(listOf(ToScreenEvent(CollectionIdScreenArgument(night, RemixId("w~1003")), false)), commands)
    }
}
