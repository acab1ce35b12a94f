package app.screen

import app.content.id.Id
import app.exhibit.PremiumOptions
import app.navigation.ArbitratedScreenArgument
import create.CreateSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import rewards.RewardCallbacks

/**
 * The root navigator's base: the root view state and the navigation the screens ask for. It is the
 * [ScreenPresenter] the activities and screens are handed (MainActivity casts its `ScreenPresenter`
 * straight to `AppNavigator`); the presenter calls this navigator has under other names go to them,
 * and the other lifecycle and loading calls, which this navigator keeps no state for, do nothing.
 */
abstract class BaseNavigator : ScreenPresenter(), flow.TokenProvider {
    abstract val viewState: StateFlow<Any?>

    abstract fun onBack()

    abstract fun openSettings()

    abstract fun openNotifications()

    abstract fun openFavorites()

    abstract fun openHistory()

    abstract fun openAccount()

    abstract fun openSubscription()

    abstract fun openCreate(primary: Boolean, secondary: Boolean, source: CreateSource?)

    abstract fun showRewardAd(rewardAdCallbacks: RewardCallbacks)

    abstract fun navigate(id: Id)

    abstract fun openSearch()

    abstract fun openOnboarding()

    fun scope(): CoroutineScope = viewModelScope

    /**
     * Shares [flow] in the view model's scope starting from [initial]; with [scoped] the upstream
     * outlives its last subscriber by 5000 ms, otherwise it stops at once (as ScopedViewModel.stateIn).
     */
    fun <T> toStateFlow(flow: Flow<T>, initial: T, scoped: Boolean): StateFlow<T> =
        flow.stateIn(
            viewModelScope,
            if (scoped) SharingStarted.WhileSubscribed(5000) else SharingStarted.WhileSubscribed(),
            initial,
        )

    override fun navigateTo(id: Id) {
        navigate(id)
    }

    /** Opens the paywall the app arbitrates, with the purchase's auto-start, the expired flag and the options' plan. */
    override fun openPremium(z: Boolean, z2: Boolean, premiumOptions: PremiumOptions?) {
        navigate(ArbitratedScreenArgument(z, z2, premiumOptions?.plan))
    }

    override fun dismiss() {
        onBack()
    }

    override fun setRewardAdCallbacks(rewardCallbacks: RewardCallbacks?) {}

    override fun showLoading() {}

    override fun hideLoading() {}

    /** Shown again, the navigator refreshes the app state (a sign-out or account deletion shows it). */
    override fun onShow() {
        refresh()
    }

    override fun onHide() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}
}
