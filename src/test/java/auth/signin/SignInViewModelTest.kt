/*
 * Checks SignInViewModel's sign-in action: with a Google provider registered in UserProfileSyncer,
 * the click signs in and shows no error; with none, it shows a SignIn error naming GOOGLE. The
 * presenter records each error it is asked to show, and each test builds its own syncer on an
 * unconfined scope. After the click the main looper is idled, so work posted there runs before the
 * assertions.
 */
package auth.signin

import account.AuthProvider
import account.UserProfileSyncer
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.adapt.SignInController
import app.adapt.SignedInAccount
import app.artist.Config
import app.artist.ScreenComposer
import app.auth.AccountProviderMethod
import app.auth.Google
import app.flow.session.ConnectivityMonitor
import app.googleauth.GoogleAuthData
import app.reward.error.AppState
import app.reward.error.SignIn
import app.result2.SuccessOutcome
import app.screen2.SettingsRegistry
import app.state.Notifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.QuietScreenPresenter
import testing.defaultLayoutMetrics
import testing.defaultStrings
import testing.unused
import upload.Uploader

@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {
    private val strings = defaultStrings(ApplicationProvider.getApplicationContext<Context>())
    /**
     * Filled by the presenter below; each test reads it after the click.
     */
    private val errors = mutableListOf<AppState>()
    /**
     * Only showError is overridden, so errors is the one observable effect on the presenter.
     */
    private val presenter = object : QuietScreenPresenter() {
        override fun showError(appState: AppState) {
            errors.add(appState)
        }
    }

    private fun viewModel(syncer: UserProfileSyncer): SignInViewModel {
        val composer = ScreenComposer(
            unused(), unused(), unused(), defaultLayoutMetrics(), Config(), unused(), Uploader(), unused(), unused(),
            unused(), unused(), strings, SettingsRegistry(strings), unused(), unused(), unused(), unused(),
        )
        // Always reports connected, so connectivity plays no part in these tests.
        val online = object : ConnectivityMonitor { override val isConnected = true }
        return SignInViewModel(presenter, composer, syncer, Notifier(), strings, online)
    }

    @Test
    fun theSignInButtonSignsInWithTheGoogleProvider() {
        val google = Google(GoogleAuthData("id-token", name = "Ann", photoUrl = null))
        // The Google method maps to a provider that returns success with the account at once; the
        // unconfined scope runs the syncer's coroutines on the calling thread until they first
        // suspend.
        val syncer = UserProfileSyncer(
            SignInController(), mapOf(AccountProviderMethod.GOOGLE to AuthProvider { SuccessOutcome(google) }),
            CoroutineScope(Dispatchers.Unconfined),
        )
        // action!! fails the test if the sign-in state has no action to invoke.
        viewModel(syncer).signInState.action!!.invoke()
        // Runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // The syncer's changes hold an account built from the same auth data the provider
        // returned.
        assertEquals(SignedInAccount(google.googleAuthData), syncer.changes.value)
        assertEquals(emptyList<AppState>(), errors)
    }

    @Test
    fun withoutAGoogleProviderTheClickShowsASignInError() {
        // No provider is registered for any method, so the Google sign-in has nothing to call.
        val syncer = UserProfileSyncer(SignInController(), emptyMap(), CoroutineScope(Dispatchers.Unconfined))
        viewModel(syncer).signInState.action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The message names the method that was looked up.
        assertEquals(listOf(SignIn("No sign-in provider for GOOGLE")), errors)
    }
}
