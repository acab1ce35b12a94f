/*
 * Checks ScreenNavigator over a NavHostController with a three-route graph. navigate turns a
 * FolderScreenArgument into the "folder/{id}" route, with the argument encoded in "id", and the
 * navigator's state follows the back stack as a NavigationTarget. canNavigateBack pops back to
 * index. Navigating to Explore from home pushes nothing. StateFlowFactory with mode 1 reports
 * whether the navigator has a target.
 */
package app.flow5

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.content.id.FolderId
import app.navigation.ExploreScreenArgument
import app.navigation.FolderScreenArgument
import app.navigation.ScreenArgumentParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import navigation.NavigationTarget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenNavigatorTest {
    /**
     * With Unconfined, the navigator's state collection updates state.value on the calling thread,
     * so it can be read right after each call.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() = scope.cancel()

    private fun controller(start: String) = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        // ComposeNavigator is added before the graph is assigned, because composable destinations
        // need it.
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = start) {
            composable("index") {}
            composable("home") {}
            composable("folder/{id}") {}
        }
    }

    @Test
    fun anArgumentOpensItsScreenCarryingTheArgumentAndTheStateFollows() {
        val controller = controller("index")
        val navigator = ScreenNavigator(controller, scope)
        val argument = FolderScreenArgument(FolderId("f1"))

        navigator.navigate(argument, false)

        val entry = controller.currentBackStackEntry!!
        assertEquals("folder/{id}", entry.destination.route)
        // Parsing the stored "id" string must give back an argument equal to the original.
        assertEquals(argument, ScreenArgumentParser.parseScreenArgument(entry.arguments!!.getString("id")!!))
        assertEquals(NavigationTarget("folder/{id}"), navigator.state.value)
        // canNavigateBack also pops. After it returns true, the state has moved back to index.
        assertEquals(true, navigator.canNavigateBack())
        assertEquals(NavigationTarget("index"), navigator.state.value)
    }

    @Test
    fun movingBetweenTheHomesOwnScreensPushesNothing() {
        val controller = controller("home")
        val navigator = ScreenNavigator(controller, scope)

        navigator.navigate(ExploreScreenArgument.INSTANCE, false)

        // Explore is reached from home without a new back stack entry, so there is nothing to go
        // back to.
        assertEquals("home", controller.currentDestination!!.route)
        assertEquals(false, navigator.canNavigateBack())
    }

    @Test
    fun theFactorysSecondStateTellsWhetherTheNavigatorHasATarget() {
        val navigator = ScreenNavigator(controller("index"), scope)

        // The factory's mode 1 state is true here because the controller's start destination gives
        // the navigator a target.
        assertEquals(true, StateFlowFactory(navigator, scope, 1).invoke().value)
    }
}
