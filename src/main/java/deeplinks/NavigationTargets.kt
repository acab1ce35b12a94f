package deeplinks

import navigation.NavigationTarget

/** The navigation target of a destination route, such as "home" or "profile/{id}". */
fun String.toNavigationTarget(): NavigationTarget = NavigationTarget(this)
