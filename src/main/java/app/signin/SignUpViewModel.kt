package app.signin

import app.artist.ActionDispatcher
import app.artist.ScreenComposer
import app.bucket.viewmodel.ScopedViewModel
import app.flow8.ArtistRepository
import auth.signin.SignInViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The sign-up (welcome) screen: the sign-in view model's button, the upgrade offer while the user is
 * not premium, and a skip that closes the screen.
 */
class SignUpViewModel(
    navigator: ArtistRepository,
    private val composer: ScreenComposer,
    val signInViewModel: SignInViewModel,
) : ScopedViewModel() {

    private val skip = ActionDispatcher(composer.contentSource, 2)

    /** Built without the upgrade offer until the premium status is known. */
    val state: StateFlow<*> = navigator.premiumStatus.status()
        .map { premium -> buildState(!premium) }
        .stateIn(buildState(false), false)

    private fun buildState(showUpgradeOffer: Boolean): SignUpViewState =
        composer.buildWelcomeScreen(signInViewModel.signInState, null, showUpgradeOffer, skip)
}
