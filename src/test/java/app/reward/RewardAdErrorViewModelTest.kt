package app.reward

import app.content.id.RemixId
import app.navigation.ErrorScreenArgument
import app.reward.error.RewardAd
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import proto.CrashTrackerHolder
import telmeto.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = telmeto.application.MainApplication::class)
class RewardAdErrorViewModelTest {
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        stopKoin()
        CrashTrackerHolder.crashTracker = null
    }

    /** The view model over the app's own bindings, built with the arguments the view-model factory hands it. */
    private fun rewardAdError(message: String?): RewardAdErrorViewModel {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val koin = GlobalContext.get()
        return RewardAdErrorViewModel(
            ErrorScreenArgument(RewardAd(RemixId("remix-1"), message)),
            koin.get(), koin.get(), koin.get<ScreenPresenter>() as AppNavigator, koin.get(), koin.get(),
            koin.get(), koin.get(), koin.get(),
        )
    }

    /**
     * The network back after a network error ([app.artwork.StateCollector] kind 1) runs the screen's
     * retry: the root navigator's back, which here closes the open search of the start screen.
     */
    @Test
    fun theNetworkBackAfterANetworkErrorRetriesThroughTheNavigatorsBack() {
        val viewModel = rewardAdError(null)
        val navigator = GlobalContext.get().get<ScreenPresenter>() as AppNavigator
        navigator.mainState.searchActive.value = true

        kotlinx.coroutines.runBlocking { app.artwork.StateCollector(viewModel, 1).emit(ErrorMode.NetworkError to app.flow.session.NetworkState.Connected) }

        assertEquals(false, navigator.mainState.searchActive.value)
    }
}
