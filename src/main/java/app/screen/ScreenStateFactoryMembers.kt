package app.screen

import app.main.MainScreenState

/*
 * The root navigator's version of app.screen.ScreenStateFactory: what AppNavigator asks of it. The
 * first-commit app/screen/ScreenStateFactory.kt is another version (a kinded () -> Any over the
 * missing AppViewModel) and stays out (README); this file goes if that one comes in.
 */
interface ScreenStateFactory {
    /** The main screen's tab, search and header state, driven by [navigator]. */
    fun createMainState(navigator: AppNavigator): MainScreenState

    /** A second screen state over [navigator]; the navigator only holds it. */
    fun createSecondaryState(navigator: AppNavigator): Any?
}
