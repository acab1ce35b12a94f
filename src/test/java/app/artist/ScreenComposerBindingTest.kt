package app.artist

import app.content.connections.ConnectionType
import app.navigation.ConnectionsScreenArgument
import app.flow6.ToScreenEvent
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import telmeto.activity.MainActivity
import testing.stopApp

/**
 * Starts the whole application with MainActivity, takes the composer and navigator from Koin, and
 * checks that clicking a stat item sends one screen command to the root navigation store. It also
 * checks that starting the window marked the layout as ready.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = telmeto.application.MainApplication::class)
class ScreenComposerBindingTest {
    /**
     * Unconfined lets the collector record each command as soon as it is emitted.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() {
        // Stops the application after each test so the next test can start it again.
        stopApp()
    }

    @Test
    fun theBoundComposerIsReadyInTheMainWindowAndItsClicksReachTheRootNavigator() {
        // The composer's layout is measured from the main window.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        // The presenter bound in Koin is the AppNavigator, whose store emits the navigation
        // commands.
        val store = (koin.get<ScreenPresenter>() as AppNavigator).navigationStore as NavigationStoreImpl
        val commands = mutableListOf<Any>()
        // The collector starts before the click so the command is not missed.
        scope.launch { store.commands.collect { commands.add(it) } }

        koin.get<ScreenComposer>().buildStatItem(ConnectionType.Favorites, "Favorites", null).onClick.invoke()

        // The window's layout, collected while the activity is started, marks the layout ready.
        assertTrue(koin.get<LayoutMetrics>().layoutState.ready.value.value)
        // The click gives exactly one ToScreenEvent for the Favorites connections screen, with
        // false as its flag.
        assertEquals(listOf(ToScreenEvent(ConnectionsScreenArgument(ConnectionType.Favorites), false)), commands)
    }
}
