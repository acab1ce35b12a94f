/*
 * Drives a single-wallpaper action screen for the remix named in its argument. On construction it
 * shows an ad if the network is already connected, logs the argument and selects the remix in the
 * wallpaper queue controller. Its uiState passes seven source flows to OperatorFlow: remix data,
 * license, analytics events, permissions, and wallpaper states for the primary and secondary
 * previews. Both wallpaper states are keyed on rewardAdReady, and showRewardAd sets it, so they
 * are rebuilt with adWatched set. The callbacks link UI dispatches to the wallpaper controller,
 * paywall events to actionFlow, and analytics to buildAnalyticsAttribute.
 */
package app.showcase2

import androidx.collection.ArrayMap
import app.ads.CallbackSet
import app.ads.ResultHolder
import app.artist.AnalyticsTracker
import app.artist.ScreenComposer
import app.artist.ScreenRegistry
import app.bucket.viewmodel.ScopedViewModel
import app.content.id.WallpaperRemixParallax
import dashboard.DashboardViewModel
import dashboard.QueueManager
import app.factory.Destroyable
import app.flow8.ArtistRepository
import app.flow8.OperatorFlow
import app.flow.session.NetworkStateMonitor as ConnectivityMonitor
import app.flow.session.NetworkState
import app.license2.LicenseRepository as AuthProvider
import app.navigation.WallpaperSingleActionScreenArgument as ScreenArgumentI
import app.paywall.ui.PaywallButtons
import app.preview.PrimaryPreviewSource
import app.preview.SecondaryPreviewSource
import app.rewardad.video.CacheStore
import app.screen.AppNavigator
import app.util.launchCollect
import app.ads.CallbackSet.StateHolder as DispatchingLambda
import app.wallpaper3.NoneState
import app.wallpaper3.WallpaperViewModel as WallpaperSource
import app.meta.MetaHolder
import data.wallpaper.WallpaperStatusController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.ads.CallbackSet.UiStateStore as ComposeDefaultProvider
import app.meta.AnalyticsAttr
import app.rewardad.video.paywallEvents
import app.screen.BaseNavigator
import app.settings7.log
import app.settings7.logger

internal class WallpaperSingleActionViewModel(
    private val argument: ScreenArgumentI,
    dashboarRepository: DashboardViewModel,
    licenseRepository: ArtistRepository,
    mediaLoader: AuthProvider,
    appStateManager: AppNavigator,
    adDisplayer: ResultHolder,
    permissionRepository: QueueManager,
    wallpaperController: WallpaperSource,
    wallpaperQueueController: WallpaperStatusController,
    networkState: ConnectivityMonitor,
    imageLoader: PaywallButtons,
    viewSpecFlow: ScreenComposer,
    toolbarFlow: ScreenRegistry,
    actionFlow: CacheStore,
    analyticsTracker: AnalyticsTracker,
) : ScopedViewModel(), Destroyable {
    private val wallpaperRepository = dashboarRepository

    private lateinit var remixDetails: WallpaperRemixParallax

    private val mediaSource = mediaLoader

    private val appStateManager = appStateManager

    private val permissionRepository = permissionRepository

    private val networkState = networkState

    private val imageLoader = imageLoader

    private val viewSpecFlow = viewSpecFlow

    private val toolbarFlow = toolbarFlow

    private val actionFlow = actionFlow

    /**
     * Starts false. Each change makes both flatMapLatest flows below drop their current wallpaper
     * state flow and start a new one for the new value.
     */
    private val rewardAdReady = MutableStateFlow(false)

    /**
     * Passed to the reward ad as its callbacks. Each state holder dispatch goes to
     * wallpaperController, and the UI state store yields actionFlow's paywall events. Analytics
     * attributes come from a lambda, so they are built when requested rather than at construction.
     */
    val callbacks = CallbackSet(
        stateHolder = DispatchingLambda {
            wallpaperController.dispatch(
                it
            )
        },
        uiStateStore = ComposeDefaultProvider {
            actionFlow.paywallEvents
        },
        metaHolder = MetaHolder(
            getAnalyticsAttributes = {
                buildAnalyticsAttribute()
            }
        )
    )

    val uiState = OperatorFlow(
        sources = buildList {
            // Wrapped with stateIn(null), so it holds null until the repository emits; this entry
            // and the mapped entry after it share it.
            val remixFlow =
                licenseRepository.observeRemix(remixId = argument.remixId).stateIn(null)
            add(remixFlow)
            add(remixFlow.map { it })
            add(
                mediaLoader.observeLicense(remixId = argument.remixId)
            )
            add(
                analyticsTracker.observeEvents()
            )
            add(
                permissionRepository.observe(remixId = argument.remixId)
            )
            // Rebuilt on each rewardAdReady change. Until buildWallpaperState emits, it holds a
            // NoneState for this remixId with the empty text from viewSpecFlow. Tapping the ad
            // prompt calls showRewardAd.
            val initialFlow = rewardAdReady.flatMapLatest { adWatched ->
                wallpaperController.buildWallpaperState(
                    remixId = argument.remixId,
                    adWatched = adWatched,
                    previewSource = PrimaryPreviewSource.DEFAULT,
                    onSeeAdTap = { showRewardAd() }
                )
                    .stateIn(
                        NoneState(remixId = argument.remixId, viewSpecFlow.buildEmptyText())
                    )
            }
            add(initialFlow)
            // Same as the primary flow, except that it previews with SecondaryPreviewSource.
            val secondaryFlow = rewardAdReady.flatMapLatest { adWatched ->
                wallpaperController.buildWallpaperState(
                    remixId = argument.remixId,
                    adWatched = adWatched,
                    previewSource = SecondaryPreviewSource.DEFAULT,
                    onSeeAdTap = { showRewardAd() }
                )
                    .stateIn(
                        NoneState(remixId = argument.remixId, viewSpecFlow.buildEmptyText())
                    )
            }
            add(secondaryFlow)
        },
        viewModel = this
    ).stateIn(InitState)

    override fun flow() = uiState

    /** The sheet's height, as its argument gives it. */
    val sheetHeight: Float
        get() = argument.modalSheetHeight

    /** [stateIn] shared while collected, as the view model's unscoped states are. */
    private fun Flow<*>.stateIn(t: Any?): StateFlow<*> = stateIn(t, false)

    init {
        networkState.status.launchCollect(viewModelScope) { }

        // Checked only once, here. The ad is shown only if the status is Connected at
        // construction, and not when the network connects later.
        if (networkState.status.value == NetworkState.Connected) {
            adDisplayer.show()
        }

        logger<WallpaperSingleActionViewModel>().log {
            +"detail item url $argument"
        }

        wallpaperQueueController.select(
            remixId = argument.remixId
        )
    }

    /**
     * Builds two entries: remixId maps to the remix's name, and source maps to null.
     */
    private fun buildAnalyticsAttribute(): AnalyticsAttr {
        val map = ArrayMap<String, String?>()
        map["remixId"] = argument.remixId.name
        map["source"] = null
        return AnalyticsAttr(map)
    }

    override fun destroy() {
        logger<WallpaperSingleActionViewModel>().d {
            "destroy called"
        }
    }

    private fun showRewardAd() {
        // Without a connection, a tap does nothing and rewardAdReady keeps its value. With one,
        // the flag is set as soon as the ad request call returns, so both wallpaper states are
        // rebuilt with adWatched = true.
        if (networkState.isConnected) {
            (toolbarFlow.paywallLauncher as BaseNavigator).showRewardAd(
                rewardAdCallbacks = callbacks
            )
            rewardAdReady.value = true
        }
    }

    companion object
}
