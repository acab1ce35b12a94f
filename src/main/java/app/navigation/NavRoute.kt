package app.navigation

import transition.TransitionBase

/**
 * A destination of the app's navigation graph. [route] is the pattern registered with the graph
 * ("folder/{id}"); a route that carries an argument names the path segment ([argumentName]) and
 * turns a value into the concrete route with [argumentRoute] ("folder/" + id). The Java routes call
 * the compiled form with a default mask last: a set bit for parameters 1 to 4 takes the default
 * (no argument route, no argument name, no transition of its own, false).
 */
abstract class NavRoute(
    route: String,
    argumentRoute: ((String) -> String)?,
    argumentName: String?,
    transition: TransitionBase?,
    flag: Boolean,
    mask: Int,
) {
    val route: String = route
    val argumentRoute: ((String) -> String)? = if (mask and 2 != 0) null else argumentRoute
    val argumentName: String? = if (mask and 4 != 0) null else argumentName
    val transition: TransitionBase? = if (mask and 8 != 0) null else transition
    val flag: Boolean = if (mask and 16 != 0) false else flag
}
