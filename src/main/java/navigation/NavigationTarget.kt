package navigation

/**
 * Where the navigator stands: the route of the current destination of the navigation graph.
 */
data class NavigationTarget(val route: String)
