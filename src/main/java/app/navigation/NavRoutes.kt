package app.navigation

import navigation.NavigationTarget

/**
 * The screens the home screen shows itself (the DI's view-model factory hands their view models
 * out of the home's session view model, and the navigation graph registers none of them): moving
 * between two of them pushes no destination.
 */
object NavRoutes {
    @JvmField
    val routes: List<NavigationTarget> =
        listOf(HomeRoute.HOME, Explore.route, ProfileRoute.PROFILE, HomeOnboardingRoute.HOME_ONBOARDING).map { NavigationTarget(it.route) }
}
