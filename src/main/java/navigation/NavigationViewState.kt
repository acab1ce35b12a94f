/*
 * Exposes a navigation setup as NavigationState: route() returns the route given at construction
 * and navigator() returns the ScreenNavigator. The store, root, controller and initial screen stay
 * readable as properties.
 */
package navigation

import core.NavigationContext
import app.flow5.Navigator
import app.flow5.ScreenNavigator
import androidx.navigation.NavHostController
import root.NavigationRoot
import navigation.NavigationTarget as Screen
import app.navigation.NavRoute as ScreenRoute
import app.bottomsheet.BottomSheetDescriptor
import navigation.NavigationStore

class NavigationViewState(
    val navigationState: NavigationStore,
    val navigationRoot: NavigationRoot,
    val screenNavigator: ScreenNavigator,
    val initialRoute: ScreenRoute,
    val screenNavHostController: NavHostController,
    val initialScreen: Screen,
    navigationContext: NavigationContext,
    bottomSheetDescriptor: BottomSheetDescriptor,
) : NavigationState {
    /**
     * Returns the construction-time route on every call, not one that changes with later
     * navigation.
     */
    override fun route(): ScreenRoute = initialRoute
    override fun navigator(): Navigator = screenNavigator
}
