package navigation

/** A screen the app can navigate to, named by its navigation route. */
data class NavigationTarget(val route: String)
