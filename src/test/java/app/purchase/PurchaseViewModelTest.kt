/*
 * Builds a PurchaseViewModel from the bindings that the app's Koin graph holds once MainActivity
 * is set up under MainApplication, then checks its combined uiState. With no reward ad the state
 * is empty and unwatched. After a PlayerEventListener reports buffering and then the end of
 * playback, the state is complete and watched, one attempt is counted and the error is cleared.
 * Each test starts the app anew through viewModel(), and tearDown stops Koin and clears the crash
 * tracker so the next test can start it again.
 */
package app.purchase

import app.artist.ScreenComposer
import app.image.IconRes
import app.image.ImageSource
import app.image.Playback
import app.image.PlayerEventListener
import app.bucket.flow.WidgetUpdater
import androidx.media3.exoplayer.ExoPlayer
import app.nav.Controller
import app.rewardad.RewardAdBrand
import app.rewardad.RewardAdInternalCurrent
import app.rewardad.RewardAdInternalId
import app.rewardad.RewardAdInternalSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import android.os.Looper
import proto.CrashTrackerHolder
import telmeto.activity.MainActivity
import testing.unused

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = telmeto.application.MainApplication::class)
class PurchaseViewModelTest {
    /**
     * Collectors launched here are cancelled inside each test before it ends.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() {
        // GlobalContext holds one Koin instance, and starting Koin while one is running throws, so
        // the next test's app start needs this.
        stopKoin()
        // The holder is static, so it is reset here to keep a tracker from this test's app out of
        // the next test.
        CrashTrackerHolder.crashTracker = null
    }

    /** The view model as the view-model factory builds it, over what the app's DI binds. */
    private fun viewModel(): PurchaseViewModel {
        // Setting up the activity runs the app's startup, which starts Koin, so
        // GlobalContext.get() below returns the app's graph.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        return PurchaseViewModel(
            koin.get<app.rewardad.AbstractAdComponent>(),
            koin.get<ScreenComposer>(),
            koin.get<browser.Locale2>(),
            koin.get<app.timer.ApiClient>(),
            koin.get<app.license2.LicenseRepository>(),
            koin.get<app.account.AccountSource>(),
            koin.get<alert.AppConfigState>() as app.ui.state.UiState,
        )
    }

    @Test
    fun withNoRewardAdShownTheScreenStartsEmptyAndUnwatched() {
        val viewModel = viewModel()
        // Before anything collects it, uiState holds INITIAL unchanged.
        assertEquals(PurchaseUiState.INITIAL, viewModel.uiState.value)

        // A screen collecting the state gets it combined: no page opened, no attempt counted yet.
        val states = mutableListOf<Any?>()
        val collecting = scope.launch { viewModel.uiState.collect { states.add(it) } }
        // Runs main-thread work so the combined state reaches `states` before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Once collected, the state differs from INITIAL only in openActions and attempt, both 0.
        assertEquals(PurchaseUiState.INITIAL.copy(openActions = 0, attempt = 0), states.last())
        assertFalse(viewModel.hasSubscription.value as Boolean)
        collecting.cancel()
    }

    @Test
    fun theAdsPlayerReportsItsStepsAndAnAdWatchedToItsEndCountsOneMoreAttemptAndClearsAnError() {
        val viewModel = viewModel()
        // The Controller's stateFlow carries the current reward ad that the view model reads into
        // state.spec.
        val component = GlobalContext.get().get<Controller>()
        // The spec is compared by equality with the state's spec at the end.
        val spec = RewardAdInternalSpec(
            RewardAdInternalId("ad~demo", RewardAdBrand.entries.first()),
            object : ImageSource() { override fun url() = "https://ads.example/demo.png" },
            object : IconRes {
                override val id = "end"
                override val contentDescription: String? = null
                override val tintColorToken: app.theme.ColorToken? = null
                override val imageSize: app.image.ImageSize? = null
            },
            "https://ads.example/demo",
            15_000L,
        )
        // The callbacks do nothing; only the spec matters to the assertions.
        component.stateFlow.value = RewardAdInternalCurrent(spec, object : rewards.RewardCallbacks {
            override fun onPlaybackReady() {}
            override fun onPlaybackStarted() {}
            override fun onError(error: app.ads.AdError) {}
        })
        // The error is set before playback so the test can see the ad's end clear it.
        viewModel.error.value = "playback failed"
        // uiState is only combined while collected, so a collector has to run while the player
        // reports its steps.
        val collecting = scope.launch { viewModel.uiState.collect {} }
        var ended = false
        // The fourth argument is the end callback; it sets `ended`, which the test asserts later.
        val listener = PlayerEventListener({}, WidgetUpdater(viewModel, 3), unused<ExoPlayer>(), { ended = true }, Playback(false, false, false, null, null))

        // 2 is ExoPlayer's Player.STATE_BUFFERING, which the view model maps to
        // PurchaseStatus.Buffering at once.
        listener.onPlaybackStateChanged(2)
        assertEquals(PurchaseStatus.Buffering, viewModel.purchaseStatus.value)
        // 4 is Player.STATE_ENDED; the looper is idled after it so the end-of-ad work posted to
        // the main thread runs before the state is read.
        listener.onPlaybackStateChanged(4)
        shadowOf(Looper.getMainLooper()).idle()

        // The state is read while the collector still runs, since uiState is only combined while
        // collected.
        val state = viewModel.uiState.value as PurchaseUiState
        collecting.cancel()
        assertTrue(ended)
        assertEquals(spec, state.spec)
        assertEquals(PurchaseStatus.Complete, state.status)
        assertTrue(state.watched)
        assertEquals(1, state.attempt)
        assertEquals(null, viewModel.error.value)
    }
}
