/*
 * Builds the object for one Koin definition kind. Invoke switches on the kind fixed at
 * construction and returns one of three things: a new instance, a platform singleton or an object
 * resolved from the scope. Kinds that need Context fetch it from the scope. Kind 15 builds its
 * manager with two fresh supervisor scopes, one on IO and one on Main. Kind 17 returns whatever
 * the scope binds to CurrentWallpaperManager.
 */
package app.di3

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter
import app.billing.BillingConnection
import app.billing.BillingRepository
import app.binding.AppBindingState
import app.browser.Browser
import app.collectiondb.CollectionDao
import app.device.LazyDeviceId
import app.download.DownloadNotifier
import app.download.DownloadQueue
import app.feed.render.FeedPrefetcher
import app.flow.ManagerFlow
import app.help.HelpCenter
import app.iap.IapRestorer
import app.input.InputHandler
import app.main.MainTabs
import app.product.ProductPurchase
import app.purchase.PurchaseStore
import app.quality.QualitySelector
import app.random.RandomPicker
import app.reportdb.ReportDao
import app.schedule.ScheduleStore
import app.schedule.ScheduleTimer
import app.settings8.PlayerSnapshot
import app.userdb.UserDao
import app.userdb.UserSettingsDao
import app.wallpaper.WallpaperStateSource
import app.wallpaper.cache.WallpaperBitmapCache
import app.wallpaper.download.WallpaperDownloadScheduler
import app.wallpaper4.CurrentWallpaperManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import telmeto.config.FeatureFlags

/**
 * The Koin definitions [ModuleDefinitions2] registers through this class: kind k builds the type
 * that kind is registered for (30 kinds); the last kind is also the one any other kind falls to.
 */
class ComponentDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Kinds 0-28 each pick one case. Any other kind, negative or above 28, falls to ScheduleStore,
     * so a new kind needs its own case before else.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> Browser()
        1 -> RandomPicker()
        2 -> CollectionDao()
        3 -> QualitySelector()
        // Wraps the process-wide remote config instance that FirebaseRemoteConfig.getInstance
        // returns.
        4 -> FeatureFlags(FirebaseRemoteConfig.getInstance())
        5 -> ReportDao()
        6 -> MainTabs()
        // Returns the process lifecycle owner, which is one per process, rather than a new object.
        7 -> ProcessLifecycleOwner.get()
        8 -> FeedPrefetcher()
        9 -> HelpCenter()
        10 -> UserDao()
        11 -> UserSettingsDao()
        12 -> ProductPurchase()
        // Builds a fresh factory for ExoPlayer's synchronous media codec adapters.
        13 -> SynchronousMediaCodecAdapter.Factory()
        14 -> WallpaperDownloadScheduler(scope.get<Context>(Context::class, null))
        15 -> {
            // Each call builds two new supervisor scopes, so one failing child does not cancel its
            // siblings.
            CurrentWallpaperManager(
                scope.get(PlayerSnapshot::class, null),
                scope.get(WallpaperStateSource::class, null),
                CoroutineScope(SupervisorJob() + Dispatchers.IO),
                CoroutineScope(SupervisorJob() + Dispatchers.Main),
            )
        }
        16 -> WallpaperBitmapCache()
        17 -> {
            // The manager bound above, viewed through the repository interface it implements.
            scope.get<CurrentWallpaperManager>(CurrentWallpaperManager::class, null)
        }
        18 -> LazyDeviceId(scope.get<Context>(Context::class, null))
        19 -> InputHandler()
        20 -> IapRestorer()
        21 -> AppBindingState()
        22 -> BillingConnection()
        23 -> DownloadQueue()
        24 -> BillingRepository()
        25 -> PurchaseStore()
        26 -> DownloadNotifier()
        27 -> ManagerFlow()
        28 -> ScheduleTimer()
        else -> ScheduleStore()
    }
}
