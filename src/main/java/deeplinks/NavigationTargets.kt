package deeplinks

import navigation.NavigationTarget

/** The navigation target this route (a destination's route or a deep-link path) names. */
fun String.toNavigationTarget(): NavigationTarget = NavigationTarget(this)
