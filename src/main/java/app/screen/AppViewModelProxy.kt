/*
 * Forwards every lifecycle and user-action call to the AppViewModel currently in viewModelHolder,
 * which must be set before any call, or requireViewModel throws IllegalStateException. screenState
 * follows the screenState flow of whichever model is held and reads false until one is set. The
 * init block subscribes to the held model's appState in the same way.
 */
package app.screen

import content.ContentId
import errors.ErrorScreen
import app.home.HomeTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import navigation.ScreenArguments
import reward.RewardAdCallbacks
import app.reward.error.AppState
import video.VideoQuality

/**
 * Opt-in is needed for flatMapLatest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AppViewModelProxy(
    scope: CoroutineScope,
) : ScreenPresenter() {

    /**
     * Starts null, and each new model replaces the target of every forwarded call. Setting it back
     * to null does not reset screenState, because mapNotNull drops nulls and flatMapLatest keeps
     * following the last model.
     */
    val viewModelHolder = MutableStateFlow<AppViewModel?>(null)

    /**
     * flatMapLatest cancels the old model's flow when a new model is set. Both the onStart
     * emission and the stateIn initial value are false, so readers see false before any model
     * exists. With Eagerly, collection starts in scope at once rather than waiting for a
     * subscriber.
     */
    override val screenState: StateFlow<Boolean> =
        viewModelHolder
            .mapNotNull { it?.screenState }
            .flatMapLatest { it }
            .onStart { emit(false) }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                false
            )

    init {
        // Shared eagerly only for its side effects; the resulting state is not kept
        viewModelHolder
            .mapNotNull { it?.appState }
            .flatMapLatest { it }
            .onStart { emit(AppState.Uninitialized) }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                AppState.Uninitialized,
            )
    }

    override fun onStart() {
        requireViewModel().onStart()
    }

    override fun onShow() {
        requireViewModel().onShow()
    }

    override fun onHide() {
        requireViewModel().onHide()
    }

    override fun onResume() {
        requireViewModel().onResume()
    }

    override fun onPause() {
        requireViewModel().onPause()
    }

    override fun onDestroy() {
        requireViewModel().onDestroy()
    }

    override fun navigate(arguments: ScreenArguments) {
        requireViewModel().navigate(arguments)
    }

    override fun selectItem(id: ContentId) {
        requireViewModel().selectItem(id)
    }

    override fun refresh() {
        HomeTab.Account
        requireViewModel().refresh()
    }

    override fun retry() {
        requireViewModel().retry()
    }

    override fun showError(errorScreen: ErrorScreen) {
        requireViewModel().showError(errorScreen)
    }

    override fun showRewardAd(rewardAdCallbacks: RewardAdCallbacks) {
        requireViewModel().showRewardAd(rewardAdCallbacks)
    }

    override fun updateFilters(audio: Boolean, video: Boolean, quality: VideoQuality?) {
        requireViewModel().updateFilters(audio, video, quality)
    }

    override fun showLoading() {
        requireViewModel().showLoading()
    }

    override fun hideLoading() {
        requireViewModel().hideLoading()
    }

    /**
     * Every override goes through this check, so a call made before the holder is set fails fast
     * instead of being silently dropped.
     */
    fun requireViewModel(): AppViewModel =
        viewModelHolder.value ?: throw IllegalStateException("AppViewModel not set")
}
