package navigation

/** A screen the app can navigate to, named by its navigation route. */
data class NavigationTarget(val route: String) {
    /**
     * The concrete route for a navigation with an argument: the route's fixed part followed by
     * the argument ("folder/{id}" and "x" give "folder/x", as the routes' argument builders do); a
     * route without an argument segment is the route itself.
     */
    val routeBuilder: (Any?) -> Any?
        get() = { argument -> if (route.contains('{')) route.substringBefore('{') + argument else route }
}
