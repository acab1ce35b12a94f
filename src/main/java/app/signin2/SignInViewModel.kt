/*
 * Sign-in screen view model that merges app, license, billing, ad, account and auth flows with its
 * own loading and refreshing flags into one uiState exposed through flow(). The constructor casts
 * the license, billing and ad interfaces to their implementations, preloads the rewarded ad, and
 * launches a startup coroutine that refreshes the navigator once app and user state have emitted.
 */
package app.signin2

import account.AccountRepository
import ads.AdManager
import ads.AdManagerImpl
import app.feature.CombinedFlow
import app.license2.LicenseRepository
import app.license2.LicenseRepositoryImpl
import appstate.AppStateManager
import auth.AuthManager
import auth.AuthRepository
import auth.AuthStatusProvider
import auth.AuthValidator
import billing.BillingRepository
import billing.BillingRepositoryImpl
import dialog.DialogHost
import dialog.DialogState
import flowcombine.FlowCombiner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation.NavigationHistory
import app.screen.BaseNavigator as Navigator
import onboarding.SignUpStep
import session.SharedSignInViewModel
import app.bucket.viewmodel.ScopedViewModel
import app.bucket.viewmodel.scope
import app.bucket.viewmodel.toStateFlow
import app.signin2.ToggleAction as SignInActions
import widget.state.StateSource

/**
 * licenseRepository, billingRepository and adManager must be the Impl classes; init casts them and
 * throws ClassCastException otherwise.
 */
class SignInViewModel(
    appStateManager: AppStateManager,
    navigationHistory: NavigationHistory,
    val authManager: AuthManager,
    authValidator: AuthValidator,
    val signInViewModel: SharedSignInViewModel,
    billingRepository: BillingRepository,
    val accountRepository: AccountRepository,
    licenseRepository: LicenseRepository,
    val navigator: Navigator,
    val authRepository: AuthRepository,
    authStatusProvider: AuthStatusProvider,
    adManager: AdManager
) : ScopedViewModel(), StateSource, DialogHost {
    @JvmField
    val isLoading: MutableStateFlow<Boolean>
    val actions: SignInActions
    @JvmField
    val isRefreshing: MutableStateFlow<Boolean>
    val uiState: StateFlow<SignInUiState>
    override val dialogState: StateFlow<DialogState>

    init {
        MutableStateFlow(0)
        // Assigned first because signUpState uses it as one of its sources.
        isLoading = MutableStateFlow(false)
        val license = licenseRepository as LicenseRepositoryImpl
        val billing = billingRepository as BillingRepositoryImpl
        val signUpState = toStateFlow(
            CombinedFlow(arrayOf<Flow<*>>(isLoading, license.getLicenseStateFlow(), billing.purchaseState), 27),
            SignUpStep.SignUp,
            false
        )
        actions = SignInActions(this, 0)
        // Must be assigned before the combiner below lists it; DelayedSignInReset later sets it
        // back to false.
        isRefreshing = MutableStateFlow(false)
        val ads = adManager as AdManagerImpl
        // Eleven sources; the license state and purchase state go in both directly and through
        // signUpState.
        val combined = FlowCombiner(
            8,
            arrayOf<Flow<*>>(
                appStateManager.appState(),
                signUpState,
                license.getLicenseStateFlow(),
                ads.rewardedAd.adState,
                billing.purchaseState,
                accountRepository.userFlow(),
                accountRepository.loginState(),
                accountRepository.profileFlow(),
                accountRepository.subscriptionState(),
                isRefreshing,
                authStatusProvider.status()
            ),
            this
        )
        ads.preload()
        uiState = toStateFlow(combined, LoadingState, false)
        // Waits for the app state before continuing navigation
        scope().launch { SignInStartupCoroutine(appStateManager, this@SignInViewModel)() }
        // Held as a read-only StateFlow whose only value is DialogState(null).
        dialogState = MutableStateFlow(DialogState(null))
    }

    override fun flow(): StateFlow<SignInUiState> = uiState
}
