package panels

import app.screen.AppNavigator
import app.screen.ScreenModelImpl
import telmeto.activity.MainActivity
import theme.ThemeState

/**
 * MainActivity's `panelsState` initializer (kind 19, the one kind the tree creates): the main
 * window's screen model over the activity's root navigator (`appComponent`, the scope's
 * `ScreenPresenter`) and its theme state (`navigationState`).
 */
class PanelsFactory(val activity: MainActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any =
        ScreenModelImpl(activity.appComponent.value as AppNavigator, activity.navigationState.value as ThemeState)
}
