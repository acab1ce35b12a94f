package navigation

import core.NavigationContext
import app.flow5.Navigator
import app.flow5.ScreenNavigator
import qb.B_2
import root.NavigationRoot
import screens.Screen
import screens.ScreenRoute
import app.bottomsheet.BottomSheetDescriptor
import store.NavigationStore

/**
 * navigationContext and bottomSheetDescriptor are constructor-only parameters and are not kept as
 * properties.
 */
class NavigationViewState(
    val navigationState: NavigationStore,
    val navigationRoot: NavigationRoot,
    val screenNavigator: ScreenNavigator,
    val initialRoute: ScreenRoute,
    val screenNavHostController: B_2,
    val initialScreen: Screen,
    navigationContext: NavigationContext,
    bottomSheetDescriptor: BottomSheetDescriptor,
) : NavigationState {
    /**
     * Always reports the initial route, so later navigation does not change what route() returns.
     */
    override fun route(): ScreenRoute = initialRoute
    override fun navigator(): Navigator = screenNavigator
}
