/*
 * Runs the full app with MainActivity under a Compose test rule and reaches the AppNavigator
 * through Koin's GlobalContext. It shows the SubscriptionExpired error and checks that its route
 * is the last entry in the navigation store's screens. It then submits a LicenseInfo to
 * ConfigResultSink and expects mainState.refreshes to emit. stopApp runs after each test.
 */
package app.flow10

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.license.ConfigResultSink
import app.license.LicenseInfo
import app.navigation.ErrorSubscriptionExpired
import app.reward.error.SubscriptionExpired
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.settle
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SubscriptionExpiredTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    /** While the subscription-expired screen is open, a licence that becomes active shows the navigator again: it reloads the main screen. */
    @Test
    fun anActiveLicenceReloadsTheAppFromTheSubscriptionExpiredScreen() {
        val koin = GlobalContext.get()
        // The ScreenPresenter binding is cast to AppNavigator; the test throws if the binding has
        // another type.
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        // Waiting for idle first lets the activity's initial composition finish before the error
        // screen is pushed.
        compose.waitForIdle()
        compose.runOnUiThread { navigator.showError(SubscriptionExpired.INSTANCE) }
        compose.waitForIdle()
        // The last entry of screens is the route on top, so this checks that the error screen is
        // the current one.
        assertEquals(ErrorSubscriptionExpired.route, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())

        // With the Unconfined dispatcher, async starts collecting refreshes at once on this
        // thread. That way the subscription exists before submit, and a refresh triggered by
        // submit is not missed.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val refresh = scope.async { navigator.mainState.refreshes.first() }
        koin.get<ConfigResultSink>().submit(LicenseInfo(711231))
        // settle is given the completion check. The await below then bounds the wait to one second
        // and rethrows any failure of the collection.
        settle { refresh.isCompleted }

        runBlocking { withTimeout(1_000) { refresh.await() } }
        scope.cancel()
    }
}
