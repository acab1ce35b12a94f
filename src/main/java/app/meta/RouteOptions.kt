package app.meta

import androidx.navigation.NavOptionsBuilder
import navigation.NavigationTarget

/**
 * The navigation options `app.flow5.ScreenNavigator` navigates with (kind 17): a navigation
 * opened from a deep link replaces [screen], the destination it was opened on; any other is a
 * plain push.
 */
class RouteOptions(private val screen: NavigationTarget?, private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        val screen = screen ?: return
        builder.popUpTo(screen.route) { inclusive = true }
    }
}
