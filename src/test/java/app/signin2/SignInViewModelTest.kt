/*
 * Drives the first-run SignInViewModel from two mutable flows, the app theme and the user. Every
 * other source answers null or a fixed inactive licence. The navigator stub counts refresh calls
 * and does nothing on its other members. The test collects uiState and idles the main looper after
 * each change, then checks four steps: with no theme the state is LoadingState; a theme gives
 * SuccessState at the SignUp step with an empty image; a non-null user triggers one refresh;
 * invoking actions moves the step to DataConsent. The refresh count is read as 0 before the user
 * is set, so only the user change can account for the later 1.
 */
package app.signin2

import account.AccountRepository
import ads.AdManagerImpl
import android.os.Looper
import app.content.id.Id
import app.navigation.ConfigUpdate
import app.reward.error.AppState
import app.screen.BaseNavigator
import create.CreateSource
import appstate.AppStateManager
import auth.AuthStatusProvider
import billing.BillingRepositoryImpl
import image.ImageViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import licensing.LicenseStateType
import onboarding.SignUpStep
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rewards.RewardCallbacks
import session.SharedSignInViewModel
import testing.licenceRepository
import testing.unused
import theme.Theme

@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {
    /**
     * Number of navigator.refresh calls, read before and after the user becomes known.
     */
    private var refreshes = 0
    /**
     * viewState is a flow fixed at null and is also what getScreenState returns; every navigation
     * member is a no-op.
     */
    private val navigator = object : BaseNavigator() {
        override val viewState: StateFlow<Any?> = MutableStateFlow(null)
        override fun getScreenState(): StateFlow<*> = viewState
        override fun refresh() { refreshes++ }
        override fun onBack() {}
        override fun openSettings() {}
        override fun openNotifications() {}
        override fun openFavorites() {}
        override fun openHistory() {}
        override fun showError(errorScreen: AppState) {}
        override fun openAccount() {}
        override fun openSubscription() {}
        override fun openCreate(primary: Boolean, secondary: Boolean, source: CreateSource?) {}
        override fun showRewardAd(rewardAdCallbacks: RewardCallbacks) {}
        override fun navigate(arguments: ConfigUpdate) {}
        override fun navigate(id: Id) {}
        override fun openSearch() {}
        override fun openOnboarding() {}
    }

    @Test
    fun theFirstRunScreenLoadsUntilTheAppHasAThemeThenShowsSignUpThenDataConsentAndRefreshesOnceTheUserIsKnown() {
        // While this holds null the screen stays in LoadingState.
        val theme = MutableStateFlow<Theme?>(null)
        // Stays null until the test sets a user, which is what leads to the refresh.
        val user = MutableStateFlow<Any?>(null)
        val appState = object : AppStateManager {
            override fun appState() = theme
            override fun userState() = user
        }
        // Each account flow emits a single null and completes.
        val account = object : AccountRepository {
            override fun userFlow() = flowOf(null)
            override fun loginState() = flowOf(null)
            override fun profileFlow() = flowOf(null)
            override fun subscriptionState() = flowOf(null)
        }
        val status = object : AuthStatusProvider { override fun status() = flowOf(null) }
        // The licence state is held at Inactive for the whole test.
        val licence = licenceRepository(MutableStateFlow(LicenseStateType.Inactive), CoroutineScope(Dispatchers.Unconfined))
        val viewModel = SignInViewModel(
            appState, unused(), unused(), unused(), SharedSignInViewModel(), BillingRepositoryImpl(), account, licence,
            navigator, unused(), status, AdManagerImpl(),
        )
        val seen = mutableListOf<SignInUiState>()
        // Every state is appended to seen; the checks read only the last one after each looper
        // idle.
        viewModel.viewModelScope.launch { viewModel.uiState.collect { seen += it } }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertEquals(LoadingState, seen.last())

        // SuccessState is compared by equality, so the expected states must use this same theme
        // instance.
        val dark = object : Theme {}
        theme.value = dark
        looper.idle()
        assertEquals(SuccessState(dark, ImageViewState.EMPTY, SignUpStep.SignUp), seen.last())
        // A theme alone does not refresh the navigator.
        assertEquals(0, refreshes)
        user.value = "ann"
        looper.idle()
        // The user going from null to a value gives exactly one refresh.
        assertEquals(1, refreshes)

        // Invoking actions with no arguments advances the step from SignUp to DataConsent, keeping
        // the theme and image.
        viewModel.actions.invoke()
        looper.idle()
        assertEquals(SuccessState(dark, ImageViewState.EMPTY, SignUpStep.DataConsent), seen.last())
    }
}
