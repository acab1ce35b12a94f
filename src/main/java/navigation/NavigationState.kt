package navigation

import app.flow5.Navigator
import app.navigation.NavRoute

/** A screen's navigation: the route it shows and the navigator that moves on from it. */
interface NavigationState {
    fun route(): NavRoute

    fun navigator(): Navigator
}
