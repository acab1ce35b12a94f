/*
 * Sets the consent flag, builds MainActivity through Robolectric and waits for the home's UI state
 * to become a HomeState. It checks that the stack holds only the index route and that the registry
 * shares the home's color scheme state for that route. It also checks that the Explore tab is
 * selected, with its page state third among the tabs.
 */
package app.home

import app.accountsync.Repository
import app.navigation.IndexRoute
import app.navigation.ScreenControllerRegistry
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.settle
import testing.stopApp

/** With the data consent given, the main window over the app's own bindings starts at the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class HomeStartTest {
    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun withConsentGivenTheMainWindowStartsAtHomeShowingTheHomeViewModelsSelectedTab() {
        val koin = GlobalContext.get()
        // The data-consent screen's accept-terms setting, in the app's settings store.
        koin.get<Repository>().getSecondaryState().value = true

        // setup() takes the activity through create, start and resume before any assertion runs.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val store = (koin.get<ScreenPresenter>() as AppNavigator).navigationStore as NavigationStoreImpl
        val home = koin.get<HomeViewModel>()
        settle { home.getUiState().value is HomeState }

        assertEquals(listOf(IndexRoute.INDEX), store.screens.value)
        // assertSame checks identity: the registry hands out the very object the home view model
        // holds, not an equal copy.
        assertSame(home.getColorScheme().value, koin.get<ScreenControllerRegistry>().stateFor(IndexRoute.INDEX))
        val state = home.getUiState().value as HomeState
        assertEquals(HomeTab.Explore, state.selectedTab)
        assertEquals(home.exploreViewModel().pageState.value, (state.tabs as List<*>)[2])
    }
}
