package app.di3

import app.api.ApiConfig
import app.api.ApiInterceptor
import app.billingapi.BillingApiConfig
import app.bucket.flow.ConnectivityWidgetUpdater
import app.cdn.CdnResolver
import app.crop.CropTool
import app.deeplink.DeepLinkHandler
import app.di.Qualifiers
import app.effects.EffectRenderer
import app.effects.EffectStore
import app.endpoint.RatingEndpoint
import app.endpoint.ReportEndpoint
import app.feed.render.FeedRenderer
import app.flow.ManagerFlow
import app.flow.session.ConnectivityMonitor
import app.history.HistoryCleaner
import app.history.HistoryRepository
import app.history.HistoryStore
import app.location.LocationProvider
import app.main.MainActions
import app.main.MainNavigator
import app.main.MainState
import app.playlistdb.PlaylistLoader
import app.playlistdb.PlaylistRepository
import app.playlistdb.PlaylistStore
import app.playlistdb.PlaylistSync
import app.reward.RewardManager
import app.screen.ScreenPresenter
import app.timer.TimerService
import app.vibration.VibrationHelper
import app.weather.WeatherClient
import app.weather.WeatherRepository
import billing.RevenueCatManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definitions [ModuleDefinitions2] registers through this class: kind k builds the type
 * that kind is registered for (30 kinds); the last kind is also the one any other kind falls to.
 */
class ServiceDefinitionKinds(private val kind: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> CdnResolver()
        1 -> RatingEndpoint()
        2 -> ReportEndpoint()
        3 -> ApiConfig()
        4 -> ApiInterceptor()
        5 -> RevenueCatManager(CoroutineScope(SupervisorJob() + Dispatchers.IO))
        6 -> BillingApiConfig()
        7 -> EffectRenderer()
        8 -> EffectStore()
        9 -> HistoryRepository()
        10 -> CropTool()
        11 -> FeedRenderer()
        12 -> MainState()
        13 -> PlaylistRepository()
        14 -> PlaylistStore()
        15 -> PlaylistLoader()
        16 -> PlaylistSync()
        17 -> MainNavigator()
        18 -> {
            ConnectivityWidgetUpdater(
                scope.get(ConnectivityMonitor::class, null),
                scope.get(ScreenPresenter::class, null),
                scope.get(CoroutineDispatcher::class, Qualifiers.defaultDispatcher),
            )
        }
        19 -> MainActions()
        20 -> RewardManager()
        21 -> HistoryStore()
        22 -> TimerService()
        23 -> VibrationHelper()
        24 -> WeatherRepository()
        25 -> WeatherClient()
        26 -> LocationProvider()
        27 -> HistoryCleaner()
        28 -> DeepLinkHandler()
        else -> ManagerFlow()
    }
}

/**
 * The definitions of [kind], under the name [ModuleDefinitions2] calls them by: a function, since the
 * Koin module of ServiceDefinitions.kt holds that name as a property, which a class of it would clash with.
 */
fun ServiceDefinitions(kind: Int): (Scope, ParametersHolder) -> Any = ServiceDefinitionKinds(kind)
