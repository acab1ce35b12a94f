/*
 * Holds the routes treated as app roots, by default the index route and then the first-run route.
 */
package app.navigation2

import app.navigation.FirstRun
import app.navigation.IndexRoute
import app.navigation.NavRoute as Route

data class AppNavigatorConfigDefault(
    val appRootScreens: List<Route> =
        listOf(IndexRoute.INDEX, FirstRun.route)
)
