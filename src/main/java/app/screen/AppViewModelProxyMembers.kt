package app.screen

import app.content.id.Id
import app.navigation.ConfigUpdate
import app.reward.error.AppState
import create.CreateSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rewards.RewardCallbacks

/*
 * The root navigator's version of app.screen.AppViewModelProxy: the presenter handed out before the
 * navigator exists, passing each call on to [delegate], which AppNavigator sets to itself when it is
 * built. The first-commit app/screen/AppViewModelProxy.kt is another version (over the missing
 * AppViewModel) and stays out (README); this file goes if that one comes in.
 */
class AppViewModelProxy : BaseNavigator() {
    /** Null until the navigator registers; every call throws until then. */
    val delegate = MutableStateFlow<AppNavigator?>(null)

    private fun navigator(): AppNavigator = checkNotNull(delegate.value) { "No navigator registered" }

    override val viewState: StateFlow<Any?>
        get() = navigator().viewState

    override fun refresh() = navigator().refresh()

    override fun onBack() = navigator().onBack()

    override fun openSettings() = navigator().openSettings()

    override fun openNotifications() = navigator().openNotifications()

    override fun openFavorites() = navigator().openFavorites()

    override fun openHistory() = navigator().openHistory()

    override fun showError(errorScreen: AppState) = navigator().showError(errorScreen)

    override fun openAccount() = navigator().openAccount()

    override fun openSubscription() = navigator().openSubscription()

    override fun openCreate(primary: Boolean, secondary: Boolean, source: CreateSource?) =
        navigator().openCreate(primary, secondary, source)

    override fun showRewardAd(rewardAdCallbacks: RewardCallbacks) = navigator().showRewardAd(rewardAdCallbacks)

    override fun navigate(arguments: ConfigUpdate) = navigator().navigate(arguments)

    override fun navigate(id: Id) = navigator().navigate(id)

    override fun openSearch() = navigator().openSearch()

    override fun openOnboarding() = navigator().openOnboarding()
}
