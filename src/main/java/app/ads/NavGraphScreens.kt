package app.ads

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.AnimatedScreenTransitions
import app.navigation.DefaultShapeProvider
import app.navigation.FadeTransition
import app.navigation.FixedShapeProvider
import app.navigation.NavRoute
import app.navigation.NoTransition
import app.navigation.SlideVerticallyTransition
import app.navigation.TransitionSpec
import app.render.Render

/** How the app's navigation graph (`app/feed/NavHostLambda.kt`) registers its screens. */
object NavGraphScreens {
    /** Each registered route by its pattern: what a host's back stack entry is a screen of. */
    val routes: MutableMap<String, NavRoute> = java.util.concurrent.ConcurrentHashMap()

    /**
     * Adds [route]'s destination to [builder]: its pattern, its path argument (a string) when the
     * route names one, the transitions its [NavRoute.transition] asks for (a fade, none, or a
     * vertical slide measured on [render]'s window; the host's own when it asks for none), and
     * [content], the destination's screen, given the argument's value (null when the route has no
     * argument or it is absent).
     */
    @JvmStatic
    fun screen(builder: NavGraphBuilder, render: Render, route: NavRoute, content: ComposableLambda) {
        val argumentName = route.argumentName
        routes[route.route] = route
        val transitions: TransitionSpec? = when (route.transition) {
            is FadeTransition -> DefaultShapeProvider(route.route)
            is NoTransition -> FixedShapeProvider()
            is SlideVerticallyTransition -> AnimatedScreenTransitions(render, route.route)
            else -> null
        }
        builder.composable(
            route = route.route,
            arguments = if (argumentName == null) emptyList() else listOf(navArgument(argumentName) {
                type = NavType.StringType
                nullable = true
            }),
            enterTransition = transitions?.let { enter(it.enterTransition()) },
            exitTransition = transitions?.let { exit(it.exitTransition()) },
            popEnterTransition = transitions?.let { enter(it.popEnterTransition()) },
            popExitTransition = transitions?.let { exit(it.popExitTransition()) },
        ) { entry ->
            content.invoke(this, argumentName?.let { entry.arguments?.getString(it) }, currentComposer, 0)
        }
    }

    private fun enter(transition: Function1<Any?, Any?>): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        { transition(this) as EnterTransition }

    private fun exit(transition: Function1<Any?, Any?>): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        { transition(this) as ExitTransition }
}
