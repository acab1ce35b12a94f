/*
 * Builds an ArgumentViewModel for a network error screen with real collaborators: a navigator with
 * an inactive licence, a network monitor forced to Disconnected, and a hidden account source. It
 * collects the model's state on an Unconfined scope and drains the main looper. Then it checks
 * that the last emitted state carries the screen, no analytics id and the title "Network Error".
 */
package feature.argument

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.AccountSource
import app.artist.AnalyticsTracker
import app.billing.sku.LoaderConfig
import app.flow.session.NetworkState
import app.flow.session.NetworkStateMonitor
import app.navigation.ErrorScreenArgument
import app.fontsize.Fixed
import app.reward.error.ErrorScreenState
import app.reward.error.Network
import app.scope.AppScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import licensing.LicenseStateType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.errorViewFactory
import testing.licenceRepository
import testing.rootNavigator
import testing.unused

@RunWith(RobolectricTestRunner::class)
class ArgumentViewModelTest {
    /**
     * Unconfined makes the launched collector run right away in the calling thread.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @Test
    fun theNetworkErrorScreenShowsTheNetworkErrorsViewWithNoAnalyticsIdYet() {
        val navigator = rootNavigator(scope)
        // LoaderConfig over a licence state that is fixed at Inactive.
        val loaderConfig = LoaderConfig(licenceRepository(MutableStateFlow(LicenseStateType.Inactive), scope), scope)
        // The navigator's private loaderConfig field is replaced by reflection, so the navigator
        // uses the inactive-licence config above.
        navigator.javaClass.getDeclaredField("loaderConfig").apply { isAccessible = true }.set(navigator, loaderConfig)
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        // Account source that reports not visible both as a value and as a flow.
        val hidden = object : AccountSource {
            override val visible = false
            override val isVisible: StateFlow<Boolean> = MutableStateFlow(false)
        }
        val monitor = NetworkStateMonitor(manager, hidden, AppScopes(scope))
        // Status is forced before the view model is built, so the model sees a disconnected
        // network from its first read.
        monitor.status.value = NetworkState.Disconnected
        // Eight placeholder dependencies from unused(), plus an Unconfined dispatcher for the
        // tracker's work.
        val analytics = AnalyticsTracker(unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), Dispatchers.Unconfined)
        val screen = Network()

        val viewModel = ArgumentViewModel(ErrorScreenArgument(screen), navigator, monitor, errorViewFactory(ApplicationProvider.getApplicationContext()), analytics)
        val seen = mutableListOf<Any?>()
        // Every state emission is appended to seen.
        scope.launch { viewModel.state.collect { seen += it } }
        // Runs anything the view model posted to the main looper before the states are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the latest emission is checked.
        val state = seen.last() as ErrorScreenState
        // The title's text is a Fixed holding the literal string, so the cast and string read
        // succeed only for that form.
        assertEquals(listOf(screen, null, "Network Error"), listOf(state.screen, state.analyticsId, (state.title!!.text as Fixed).string))
    }
}
