/*
 * Builds a SignUpViewModel by hand from real collaborators (a ScreenRegistry, PaywallButtons, a
 * ScreenComposer and a SignInViewModel) and fills every argument the test does not exercise with
 * unused(). One presenter is shared by the registry and the sign-in view model, and it counts
 * dismiss calls. The test collects the view model's state on an unconfined scope, idles the main
 * looper and takes the last state. It then checks three things: that state offers an upgrade,
 * reuses the sign-in view model's state as its sign-in button, and dismisses exactly once on skip.
 */
package app.signin

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.adapt.SignInController
import app.artist.Config
import app.artist.ScreenComposer
import app.artist.ScreenRegistry
import app.flow.session.ConnectivityMonitor
import app.flow8.ArtistRepositoryTest
import app.paywall.ui.PaywallButtons
import app.screen2.SettingsRegistry
import app.state.Notifier
import account.UserProfileSyncer
import auth.signin.SignInViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.QuietScreenPresenter
import testing.defaultLayoutMetrics
import testing.defaultStrings
import testing.unused
import upload.Uploader

@RunWith(RobolectricTestRunner::class)
class SignUpViewModelTest {
    @Test
    fun aUserWhoIsNotPremiumIsOfferedTheUpgradeAndSkipClosesTheScreen() {
        val strings = defaultStrings(ApplicationProvider.getApplicationContext<Context>())
        // Counts presenter.dismiss calls; skipping must raise it from 0 to 1.
        var dismissed = 0
        val presenter = object : QuietScreenPresenter() {
            override fun dismiss() {
                dismissed++
            }
        }
        // Unconfined runs launches at once on the calling thread. The same scope goes to the
        // registry, the profile syncer and the repository.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val registry = ScreenRegistry(
            presenter, unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), scope,
        )
        // The same SettingsRegistry goes to PaywallButtons and to ScreenComposer as their icons
        // argument.
        val icons = SettingsRegistry(strings)
        val buttons = PaywallButtons(defaultLayoutMetrics(), unused(), unused(), icons, Uploader(), strings)
        val composer = ScreenComposer(
            unused(), registry, unused(), defaultLayoutMetrics(), Config(), unused(), Uploader(), unused(), unused(),
            unused(), buttons, strings, icons, unused(), unused(), unused(), unused(),
        )
        // Always reports a connection.
        val online = object : ConnectivityMonitor { override val isConnected = true }
        val signIn = SignInViewModel(presenter, composer, UserProfileSyncer(SignInController(), emptyMap(), scope), Notifier(), strings, online)
        // ArtistRepositoryTest's repository: its premium status answers not premium.
        val viewModel = SignUpViewModel(ArtistRepositoryTest().repository(scope), composer, signIn)

        val seen = mutableListOf<Any?>()
        // The job is kept so collection can be cancelled once a state has been read.
        val job = scope.launch { viewModel.state.collect { seen.add(it) } }
        // Runs tasks posted to the main looper, so states delivered there reach seen before last()
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // last() throws if nothing was collected, and the cast fails if the last state is of
        // another type.
        val state = seen.last() as SignUpViewState
        job.cancel()
        // Skip is called on the captured state after collection has stopped; the dismiss counter
        // shows its effect.
        state.onSkip()

        assertNotNull(state.upgradeButton)
        // The sign-in button must equal the sign-in view model's own signInState.
        assertEquals(signIn.signInState, state.signInButton)
        assertEquals(1, dismissed)
    }
}
