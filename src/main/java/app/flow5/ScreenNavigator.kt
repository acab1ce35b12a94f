/*
 * Drives a NavHostController from ConfigUpdate arguments and pops its back stack on back. The
 * lazily built state is created by a StateFlowFactory from this navigator, the scope and 0. Its
 * current value decides whether a move between two top-level routes is skipped. Each navigation
 * maps the argument to a screen, builds a route string and passes options that may carry a
 * deep-link target.
 */
package app.flow5

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.meta.RouteOptions
import app.navigation.ConfigUpdate
import app.navigation.NavRoutes
import mapping.ScreenMapper
import deeplinks.toNavigationTarget
import kotlinx.coroutines.CoroutineScope as StateScope
import app.flow5.StateFlowFactory as NavStateInitializer
import java.util.Objects

class ScreenNavigator(
    val navHostController: NavHostController,
    scope: StateScope
) : Navigator {
    val state by lazy(NavStateInitializer(this, scope, 0))

    init {
        lazy(NavStateInitializer(this, scope, 1))
    }

    override fun navigate(
        screenArgument: ConfigUpdate,
        useDeepLink: Boolean
    ) {
        // A move is skipped when both the current state value and the target screen are in
        // NavRoutes.routes, so one top-level route is never stacked on another.
        val isTop = NavRoutes.routes.contains(state.value) &&
            NavRoutes.routes.contains(ScreenMapper.toScreen(screenArgument))

        if (isTop) return

        val screen = ScreenMapper.toScreen(screenArgument)
        val argument = screenArgument.value()
        val navController = navHostController

        // With deep links on, the current destination's route is turned into a navigation target
        // for RouteOptions. With deep links off, or with no destination or route, it stays null.
        val deepLinkScreen = if (useDeepLink) {
            navController.currentDestination?.route?.let { it.toNavigationTarget() }
        } else {
            null
        }
        Objects.toString(screen)
        val options = RouteOptions(deepLinkScreen, 17).let {
            navOptions(it)
        }

        // The screen's routeBuilder turns the argument into the route string, and the cast throws
        // if the builder returns anything but a String.
        val arguments = screen.routeBuilder.invoke(argument) as String

        navController.navigate(arguments, options)
    }

    override fun canNavigateBack(): Boolean {
        Objects.toString(state.value)
        val navController = navHostController
        // The result is whether popBackStack removed an entry, so it is false when nothing is left
        // to pop.
        val popped = navController.popBackStack()
        navController.currentDestination
        return popped
    }


}
