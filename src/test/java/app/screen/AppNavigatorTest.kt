/*
 * Tests the root navigator built by rootNavigator over a real NavigationStoreImpl and
 * ConsentManagerImpl. Navigation calls are observed either as ToScreenEvent values on the screen
 * model's icon flow or on the store's commands flow, and the model's getTheme gives the start
 * route.
 */
package app.screen

import app.flow6.ToScreenEvent
import app.navigation.ArbitratedScreenArgument
import app.navigation.FirstRun
import app.navigation.ErrorScreenArgument
import app.navigation.IndexRoute
import app.navigation2.AppNavigatorConfigDefault
import app.reward.error.AppUpdateRequired
import consent.ConsentManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.ActivityHost
import navigation.NavigationStoreImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screenargs.SettingsArgument
import testing.rootNavigator
import testing.unused

@RunWith(RobolectricTestRunner::class)
class AppNavigatorTest {
    /**
     * The Unconfined dispatcher runs each launched collector straight away in the caller, so
     * events are in the lists before the next assertion runs.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    private val store = NavigationStoreImpl(AppNavigatorConfigDefault(), ActivityHost(), scope)
    private val consent = ConsentManagerImpl()

    @Test
    fun navigationGoesToTheStoreCommandsTheScreenModelHandsTheHost() {
        val navigator = rootNavigator(store, consent, scope)
        val model = ScreenModelImpl(navigator, unused())
        val commands = mutableListOf<Any?>()
        // Collects through the screen model, so the test covers the hop from navigator to store to
        // model.
        scope.launch { model.icon.collect { commands.add(it) } }

        navigator.navigate(SettingsArgument)
        // The presenter's openPremium opens the arbitrated paywall.
        navigator.openPremium(false, false, null)

        // openPremium(false, false, null) arrives as ArbitratedScreenArgument(false, false, null);
        // both events carry false as their second field.
        assertEquals(listOf(ToScreenEvent(SettingsArgument, false), ToScreenEvent(ArbitratedScreenArgument(false, false, null), false)), commands)
    }

    @Test
    fun theStartRouteIsFirstRunUntilConsentIsGiven() {
        val model = ScreenModelImpl(rootNavigator(store, consent, scope), unused())

        // Before consent, getTheme returns the FirstRun route; setting consent to true switches it
        // to the index route.
        assertEquals(FirstRun.route, model.getTheme())
        consent.state.value = true
        assertEquals(IndexRoute.INDEX, model.getTheme())
    }

    @Test
    fun aForcedUpdateLocksNavigationAfterItsOwnScreen() {
        val navigator = rootNavigator(store, consent, scope)
        val commands = mutableListOf<Any?>()
        scope.launch { store.commands.collect { commands.add(it) } }
        // An error-screen argument carrying AppUpdateRequired.
        val update = ErrorScreenArgument(AppUpdateRequired.INSTANCE)

        navigator.navigate(update)
        navigator.openSettings()

        // Only the update's own event arrives, with true as its second field; the openSettings
        // call afterwards produces no command.
        assertEquals(listOf(ToScreenEvent(update, true)), commands)
    }

    @Test
    fun showingTheNavigatorRefreshesTheMainScreen() {
        val navigator = rootNavigator(store, consent, scope)
        val refreshes = mutableListOf<Unit>()
        scope.launch { navigator.mainState.refreshes.collect { refreshes.add(it) } }

        // One onShow call gives exactly one refresh on the main state.
        navigator.onShow()

        assertEquals(1, refreshes.size)
    }
}
