package app.usersync

import app.content.id.Id
import app.exhibit.PremiumOptions
import app.reward.error.AppState
import app.reward.error.UserProfile
import app.screen.ScreenPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import rewards.RewardCallbacks
import updates.UpdateFailure
import updates.UpdateResult

class UserUpdateHandlerTest {
    private val shown = mutableListOf<AppState>()
    private val presenter = object : ScreenPresenter() {
        override fun showError(appState: AppState) { shown += appState }
        override fun dismiss() {}
        override fun getScreenState(): StateFlow<*> = MutableStateFlow(null)
        override fun hideLoading() {}
        override fun navigate(configUpdate: app.navigation.ConfigUpdate?) {}
        override fun navigateTo(id: Id?) {}
        override fun onDestroy() {}
        override fun onHide() {}
        override fun onPause() {}
        override fun onResume() {}
        override fun onShow() {}
        override fun openPremium(z: Boolean, z2: Boolean, premiumOptions: PremiumOptions?) {}
        override fun refresh() {}
        override fun setRewardAdCallbacks(rewardCallbacks: RewardCallbacks?) {}
        override fun showLoading() {}
    }

    private fun handle(result: UpdateResult) = runBlocking {
        @Suppress("UNCHECKED_CAST")
        (UserUpdateHandler(presenter, null) as suspend (Any?) -> Any?).invoke(result)
    }

    @Test
    fun onlyFailuresAreShownAndAMissingMessageGetsTheFallbackText() {
        handle(object : UpdateResult {})
        handle(UpdateFailure("Server said no"))
        handle(UpdateFailure(null))
        assertEquals(listOf(UserProfile("Server said no"), UserProfile("User update failed")), shown)
    }
}
