package app.reward

import android.os.Looper
import android.provider.Settings
import ads.inline.CenteredText
import app.feed.render.EventDispatch
import app.ui.compose.ButtonRow
import app.ui.compose.TextItem
import app.fontsize.Fixed
import app.artist.AnalyticsTracker
import app.content.id.RemixId
import app.navigation.ErrorScreenArgument
import app.reward.error.RewardAd
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import proto.CrashTrackerHolder
import telmeto.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = telmeto.application.MainApplication::class)
class RewardAdErrorViewModelTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        stopKoin()
        CrashTrackerHolder.crashTracker = null
    }

    /** The view model over the app's own bindings, built with the arguments the view-model factory hands it. */
    private fun rewardAdError(message: String?): RewardAdErrorViewModel {
        val noItems = MutableStateFlow<Any?>(emptyList<Any>())
        loadKoinModules(module {
            single<app.feed.mapping.StreamSource> {
                object : app.feed.mapping.StreamSource {
                    override fun contentFlow() = noItems
                    override fun errorFlow() = noItems
                    override fun eventFlow() = noItems
                    override fun loadingFlow() = noItems
                    override fun uiState() = noItems
                }
            }
            single { AnalyticsTracker(get(), get(), get(), get(), get(), get(), get(), get(), Dispatchers.Unconfined) }
        })
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val koin = GlobalContext.get()
        return RewardAdErrorViewModel(
            ErrorScreenArgument(RewardAd(RemixId("remix-1"), message)),
            koin.get(), koin.get(), koin.get<ScreenPresenter>() as AppNavigator, koin.get(), koin.get(),
            koin.get(), koin.get(), koin.get(),
        )
    }

    @Test
    fun theFirstStateShowsTheAdErrorItsReasonsAndTheMessageTheArgumentCarries() {
        val viewModel = rewardAdError("Ad failed to load")
        val states = mutableListOf<Any?>()
        scope.launch { viewModel.flow().collect { states.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()

        // Online with ads allowed: the generic error, its summary and three reasons, the network action.
        val state = states.first() as Success
        assertEquals(CenteredText("Unable to play ad", 22, 1), (state.toolbarViewState.title as TextItem).text)
        assertEquals(4, state.messages.size)
        assertEquals("Ad failed to load", ((state.errorMessage as TextItem).text as Fixed).string)
        assertEquals(OpenNetworkSettings, ((state.actionButton as ButtonRow).buttonContent.eventHandler as EventDispatch).event)
    }

    @Test
    fun theNetworkActionOpensTheConnectivitySettingsThroughTheRootNavigator() {
        val viewModel = rewardAdError(null)
        val state = viewModel.flow().value

        ((state.actionButton as ButtonRow).buttonContent.eventHandler as EventDispatch).invoke()

        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, shadowOf(activity).nextStartedActivity.action)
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
