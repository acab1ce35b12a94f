package app.screen

import app.bucket.viewmodel.ScopedViewModel
import app.content.id.Id
import app.navigation.ConfigUpdate
import app.reward.error.AppState
import create.CreateSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import rewards.RewardCallbacks

/**
 * The root navigator's base: the root view state and the navigation the screens ask for, over a
 * view model whose scope runs the navigator's flows.
 */
abstract class BaseNavigator : ScopedViewModel() {
    abstract val viewState: StateFlow<Any?>

    abstract fun refresh()

    abstract fun onBack()

    abstract fun openSettings()

    abstract fun openNotifications()

    abstract fun openFavorites()

    abstract fun openHistory()

    abstract fun showError(errorScreen: AppState)

    abstract fun openAccount()

    abstract fun openSubscription()

    abstract fun openCreate(primary: Boolean, secondary: Boolean, source: CreateSource?)

    abstract fun showRewardAd(rewardAdCallbacks: RewardCallbacks)

    abstract fun navigate(arguments: ConfigUpdate)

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
}
