/*
 * Builds a NavHostController with two compose destinations, index as the start, and wraps it in a
 * ScreenNavigator. It then passes CollectFlowContinuation flows of navigation events. A screen
 * event for the search argument moves to search, NoEvent changes nothing, and a back event returns
 * to index.
 */
package app.navigation.screens

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.flow5.ScreenNavigator
import app.flow6.BackEvent
import app.flow6.NoEvent
import app.flow6.ToScreenEvent
import app.navigation.SearchScreenArgument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectFlowContinuationTest {
    @Test
    fun theNavigatorFollowsScreenAndBackRequests() {
        // Unconfined dispatcher with its own Job, so the navigator's scope can be cancelled at the
        // end.
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        val controller = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            // The compose navigator is registered before the graph is set, because composable
            // destinations are built against it.
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "index") {
                composable("index") {}
                composable("search") {}
            }
        }
        val navigator = ScreenNavigator(controller, scope)
        val visited = mutableListOf<String?>()

        // Each flow is handled inside runBlocking, and the current route is recorded after each
        // call returns.
        runBlocking {
            CollectFlowContinuation(flowOf(ToScreenEvent(SearchScreenArgument, false), NoEvent), navigator)
            visited += controller.currentDestination?.route
            CollectFlowContinuation(flowOf(BackEvent), navigator)
            visited += controller.currentDestination?.route
        }

        // The route after the first flow, then the route after the back event.
        assertEquals(listOf("search", "index"), visited)
        scope.cancel()
    }
}
