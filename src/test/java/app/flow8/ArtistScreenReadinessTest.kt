/*
 * Checks that ArtistScreenController's startStartupIfAbsent stays suspended while the network
 * monitor reports a connection without internet, and returns once the status becomes Connected.
 * The monitor is built over Robolectric's connectivity manager, and the test sets its status by
 * hand. Whether the launched job has completed shows whether startup is still waiting.
 */
package app.flow8

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.account.AccountSource
import app.flow.session.NetworkState
import app.flow.session.NetworkStateMonitor
import app.scope.AppScopes
import condition.TimerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.unused

@RunWith(RobolectricTestRunner::class)
class ArtistScreenReadinessTest {
    @Test
    fun theScreensStartupWaitsForAConnectionWithInternet() {
        // Unconfined runs the launch and its resumption inline, so setting the status to Connected
        // completes the job before the next assertion runs.
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val hidden = object : AccountSource {
            override val visible = false
            override val isVisible: StateFlow<Boolean> = MutableStateFlow(false)
        }
        val monitor = NetworkStateMonitor(manager, hidden, AppScopes(scope))
        // The status is written directly, so the test decides what the controller sees.
        monitor.status.value = NetworkState.ConnectionNoInternet
        val controller = ArtistScreenController(
            ArtistScreenDependencies(TimerProvider(1), monitor),
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), scope,
        )

        val started = scope.launch { controller.startStartupIfAbsent() }
        assertFalse(started.isCompleted)
        monitor.status.value = NetworkState.Connected
        // The job completes in the same call that set Connected, with no polling in between.
        assertTrue(started.isCompleted)
        scope.cancel()
    }
}
