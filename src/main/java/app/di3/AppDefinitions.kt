package app.di3

import ads.inline.NativeAdBinder
import android.content.Context
import android.content.Intent
import app.ads.inline.InlineAdFactory
import ads.AppOpenAdUnitId
import app.appopen.AppOpenAdLoader
import app.banners.BannerAdLoader
import app.experiments.ExperimentRunner
import app.flow.ManagerFlow
import app.icon2.AppIconController
import app.install.InstallReferrer
import app.install.InstallTracker
import app.interstitial.InterstitialAdLoader
import app.intro.IntroManager
import app.links.LinkOpener
import app.main.MainEvents
import app.nativeads.NativeAdLoader
import app.pkginfo.AccountManager
import app.providers.ServiceProvider
import app.rate.RateDialog
import app.rewarded.RewardedAdLoader
import app.session.SessionTracker
import app.settings7.Logger
import app.updates.UpdateChecker
import app.wallpaper2.WallpaperController
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.time.WallTimeClock
import config.AdConfig
import helpers.IndexedFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definitions [ModuleDefinitions2] registers through this class: kind k builds the type
 * that kind is registered for (20 kinds); the last kind is also the one any other kind falls to.
 */
class AppDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        10 -> IntroManager()
        11 -> RateDialog()
        12 -> AppIconController(scope.get<Context>(Context::class, null), scope.get(AccountManager::class, null))
        13 -> LinkOpener()
        14 -> UpdateChecker()
        15 -> MainEvents()
        16 -> ExperimentRunner()
        17 -> InstallTracker()
        18 -> InstallReferrer()
        19 -> SessionTracker()
        20 -> WallpaperController(scope.get<Context>(Context::class, null), Logger(6, "WallpaperController", false))
        // The full-screen ad unit id of the app's service provider (the one full-screen id it holds).
        21 -> RewardedAdLoader(scope.get<ServiceProvider>(ServiceProvider::class, null).settings)
        22 -> InterstitialAdLoader(scope.get<ServiceProvider>(ServiceProvider::class, null).settings)
        23 -> BannerAdLoader()
        24 -> {
            // The event transport's scheduler config over its wall-time clock.
            SchedulerConfig.getDefault(WallTimeClock())
        }
        25 -> {
            NativeAdLoader(
                scope.get<Context>(Context::class, null),
                scope.get(InlineAdFactory::class, null),
                scope.get(AdConfig::class, null),
                scope.get(NativeAdBinder::class, null),
                CoroutineScope(SupervisorJob() + Dispatchers.Main),
                CoroutineScope(SupervisorJob() + Dispatchers.IO),
            )
        }
        26 -> {
            // The intent that starts this app from the launcher.
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(scope.get<Context>(Context::class, null).packageName)
        }
        // The app-open ad unit id: the one the service providers build second (IndexedFactory kind 6).
        27 -> AppOpenAdLoader(IndexedFactory(6)() as AppOpenAdUnitId)
        28 -> ManagerFlow()
        else -> ManagerFlow()
    }
}
