/*
 * Drives a sign-in screen by building the sign-in button state once at construction and, on
 * request, signing in through the account manager while a loading overlay is shown. Connectivity
 * is checked before any coroutine starts. Both offline attempts and failed sign-ins are reported
 * through the screen presenter as errors.
 */
package auth.signin

import account.AccountManager
import account.AuthProvider
import app.artist.ScreenComposer
import app.bucket.viewmodel.ScopedViewModel
import app.feed.render.EventDispatch
import app.flow.session.ConnectivityMonitor
import app.meta.ProductState
import app.reward.error.Network
import app.reward.error.SignIn
import app.result2.ErrorOutcome
import app.result2.SuccessOutcome
import app.screen.ScreenPresenter
import app.state.Notifier
import app.ui.spec.DefaultEvent
import appstate.AppHolder
import kotlinx.coroutines.launch
import loading.LoadingOverlay

class SignInViewModel(
    private val appStateManager: ScreenPresenter,
    private val repository: ScreenComposer,
    val session: AccountManager,
    val navigator: Notifier,
    private val resources: app.resolution.Network2,
    private val connectivity: ConnectivityMonitor
) : ScopedViewModel() {

    val signInState = repository.buildSignInButton(
        action = EventDispatch(ProductState(this), DefaultEvent),
        isSignIn = false
    )

    init {
        AppHolder.application
    }

    /**
     * Passing true hands the notifier an overlay built from the "signingYouIn" string, and passing
     * false calls reset, which signIn uses to clear that overlay.
     */
    fun setSigningIn(signingIn: Boolean) {
        if (signingIn) {
            val message = resources.getString("signingYouIn")
            navigator.update(LoadingOverlay.create(repository, message))
        } else {
            navigator.reset()
        }
    }

    fun signIn(request: AuthProvider) {
        if (!connectivity.isConnected) {
            appStateManager.showError(Network())
            return
        }
        viewModelScope.launch {
            setSigningIn(true)
            when (val result = session.signInWithProvider(request)) {
                is SuccessOutcome -> Unit
                is ErrorOutcome -> {
                    // A failure whose exception has no message is reported as SignIn with an empty
                    // string, while a success adds no step before the overlay is cleared.
                    val errorMessage = result.exception.message ?: ""
                    appStateManager.showError(SignIn(errorMessage))
                }
            }
            setSigningIn(false)
        }
    }
}
