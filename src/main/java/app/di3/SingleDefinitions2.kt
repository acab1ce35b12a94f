/*
 * Supplies the factory bodies for Koin singleton definitions, and each instance is fixed to one
 * index that picks which object it builds or looks up. Each branch pulls its dependencies from the
 * calling scope with get, sometimes under a qualifier from Qualifiers, and casts them to the
 * constructor's parameter types. A missing binding or a wrong type therefore surfaces as an
 * exception only when the singleton is first created. Several branches ask the scope for types
 * that other branches build, such as NavigationHolder, EventBus, CombinedState and
 * AppIconController, so those types must be resolvable from the same scope. Branches 1 and 10
 * check the run mode: branch 1 refuses to build in test mode, and branch 10 returns a stub
 * instead.
 */
package app.di3

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import account.AccountManager
import app.accountsync.Repository
import app.ads.inline2.BannerHelper
import app.ui.host.HostState as BatteryWatcher
import app.bitmapcache.ValueMap
import app.config.Root as Features
import app.config.Qualifiers
import app.config.Root
import app.configholder.ConfigRepositoryHolder
import app.flow14.ConfigRepository
import app.context3.ContextHolder
import app.download.StorageDataSource
import app.flow14.FlowPipelineBuilder
import app.flow3.ContextProvider
import app.flow3.EventBus
import app.flow6.FlowHolder
import app.icon2.AppIconController
import app.icon2.ImageLoader
import app.launcher.BrowserLauncher
import app.logger.ContextLogger
import app.settings7.Logger
import app.logging.CrashlyticsLogger
import app.logging.EmptyLogger
import app.logging.NoOpLogger
import app.modes.isTestMode
import app.navigation2.NavigationHolder
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import app.pkginfo.AccountManager as PackageAccountManager
import app.powersave.PowerSaveMonitor
import app.rewardad.process.ProcessInfo
import app.runmode.RunMode
import org.koin.core.scope.Scope as Scope2
import app.service.ContextService
import app.serviceconfig.ServiceConfig
import app.servicestore.ServiceStore
import app.settings5.SettingsRepository as SettingsImpl
import app.settings5.SettingsRepository
import app.settings5.SettingsSource
import app.settings5.WhatsAppBusinessConfig
import app.startup.Bootstrap
import app.state.StateHolder
import app.state2.CombinedState
import app.host.HostState
import app.ui3.Battery
import app.wallpaper.AdsLoader
import app.wallpaper.TestAdsLoader
import app.wallpaper2.WallpaperController
import org.koin.core.module.Module
import com.google.firebase.storage.FirebaseStorage
import display.RefreshRateProvider
import imagehash.BlurHashDecoder
import imagehash.ImageDecoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import imagehash.EmptyImageDecoder
import kotlin.jvm.internal.Reflection
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import localpool.LocalPool
import mediaimage.StoreWrapper

/**
 * The index is set at construction and never changes, so one instance always yields the same kind
 * of object. invoke matches Koin's Definition shape, which is Scope receiver plus parameters. No
 * branch reads params, so any injection parameters are ignored.
 */
class SingleDefinitions2(@JvmField val index: Int) : Function2<Scope2, InjectionParameters, Any> {
    override fun invoke(single: Scope2, params: InjectionParameters): Any {
        // This is read on every call, whatever the branch. Branches 3, 7, 21 and 22 pass it as the
        // qualifier when they resolve a CoroutineDispatcher, so they all share the dispatcher
        // bound under it.
        val dispatcher = Qualifiers.dispatcher
        when (index) {
            0 -> {
                // ProcessInfo is resolved first, and isDefaultProcess chooses which lookup runs.
                // Either result is cast to SettingsSource, and a ClassCastException follows if the
                // bound object does not implement it.
                return if ((single.get(null, Reflection.getOrCreateKotlinClass(ProcessInfo::class.java), null) as ProcessInfo).isDefaultProcess()) {
                    single.get(null, Reflection.getOrCreateKotlinClass(SettingsImpl::class.java), null) as SettingsSource
                } else {
                    single.get(null, Reflection.getOrCreateKotlinClass(SettingsRepository::class.java), null) as SettingsSource
                }
            }

            1 -> {
                // In test mode resolving this singleton always fails, so tests must bind their own
                // EventBus before anything asks for it.
                if (isTestMode(Root.environment.mode as RunMode)) {
                    throw IllegalArgumentException("Use TestScope for testing")
                }
                // The KClass is looked up once and reused for all four gets. Each CoroutineScope
                // wraps a different context from the provider, and EventBus receives them in the
                // order first, second, third, fourth.
                val contextProviderClass = Reflection.getOrCreateKotlinClass(ContextProvider::class.java)
                val first = CoroutineScope((single.get(null, contextProviderClass, null) as ContextProvider).firstContext())
                val second = CoroutineScope((single.get(null, contextProviderClass, null) as ContextProvider).secondContext())
                val third = CoroutineScope((single.get(null, contextProviderClass, null) as ContextProvider).thirdContext())
                val fourth = CoroutineScope((single.get(null, contextProviderClass, null) as ContextProvider).fourthContext())
                return EventBus(first, second, third, fourth)
            }

            2 -> {
                return NoOpLogger
            }

            3 -> {
                // The SupervisorJob keeps one failed child coroutine from cancelling the whole
                // scope. This logger needs CombinedState, which is built by branch 5 from
                // AccountManager and Repository.
                return CrashlyticsLogger(single.get(null, Reflection.getOrCreateKotlinClass(CombinedState::class.java), null) as CombinedState, CoroutineScope(SupervisorJob() + single.get(null, Reflection.getOrCreateKotlinClass(CoroutineDispatcher::class.java), dispatcher) as CoroutineDispatcher))
            }

            4 -> {
                return EmptyLogger
            }

            5 -> {
                return CombinedState(single.get(null, Reflection.getOrCreateKotlinClass(AccountManager::class.java), null) as AccountManager, single.get(null, Reflection.getOrCreateKotlinClass(Repository::class.java), null) as Repository)
            }

            6 -> {
                // No new object is created here. The NavigationHolder singleton is returned as is,
                // which lets a second binding share that instance.
                return single.get(null, Reflection.getOrCreateKotlinClass(NavigationHolder::class.java), null)
            }

            7 -> {
                return NavigationHolder(single.get(null, Reflection.getOrCreateKotlinClass(FlowHolder::class.java), null) as FlowHolder, single.get(null, Reflection.getOrCreateKotlinClass(CoroutineDispatcher::class.java), dispatcher) as CoroutineDispatcher)
            }

            8 -> {
                // The StoreWrapper instance is returned from the scope without a cast, so this
                // binding shares it rather than making a copy.
                return single.get(null, Reflection.getOrCreateKotlinClass(StoreWrapper::class.java), null)
            }

            9 -> {
                // A fresh, empty Koin Module is the product of index 9, which is the index
                // AppModule3 registers.
                return Module()
            }

            10 -> {
                // Test runs get a stub with a fixed packed size instead of the context-backed loader
                if (isTestMode(Features.environment.mode as RunMode)) {
                    val adsLoader = TestAdsLoader(0, 0)
                    // The size field is set after construction, overriding whatever the
                    // constructor arguments gave.
                    adsLoader.size = 4294967296L
                    return adsLoader
                } else {
                    return AdsLoader(single.get(null, Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context)
                }
            }

            11 -> {
                return RefreshRateProvider(single.get(null, Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context)
            }

            12 -> {
                return AppIconController(single.get(null, Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context, single.get(null, Reflection.getOrCreateKotlinClass(PackageAccountManager::class.java), null) as PackageAccountManager)
            }

            13 -> {
                // This is app.host.HostState, not the BatteryWatcher alias used in branch 21. It
                // takes Context, PowerSaveMonitor and ContextHolder in that order.
                return HostState(single.get(null, Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context, single.get(null, Reflection.getOrCreateKotlinClass(PowerSaveMonitor::class.java), null) as PowerSaveMonitor, single.get(null, Reflection.getOrCreateKotlinClass(ContextHolder::class.java), null) as ContextHolder)
            }

            14 -> {
                // StateHolder is created before Bootstrap runs and is returned unchanged, so
                // callers receive the holder and never the Bootstrap object.
                val stateHolder = StateHolder(0)
                // Constructed only for its side effects
                Bootstrap()
                return stateHolder
            }

            15 -> {
                val storageDataSource = StorageDataSource()
                // getInstance returns the default shared storage instance, so the limit set below
                // applies process-wide every time this branch runs.
                val storage = FirebaseStorage.getInstance()
                storage.maxOperationRetryTimeMillis.milliseconds
                storage.maxUploadRetryTimeMillis.milliseconds
                // Limit the retry window of storage operations to 30 seconds
                storage.maxOperationRetryTimeMillis = 30.seconds.inWholeMilliseconds
                return storageDataSource
            }

            16 -> {
                // The AppIconController singleton is exposed as ImageLoader. The cast throws if
                // the class does not implement that interface.
                return single.get(null, Reflection.getOrCreateKotlinClass(AppIconController::class.java), null) as ImageLoader
            }

            17 -> {
                // A shared constant is returned, so every resolution yields the same empty
                // decoder.
                return EmptyImageDecoder.EMPTY
            }

            18 -> {
                return BlurHashDecoder(single.get(null, Reflection.getOrCreateKotlinClass(ValueMap::class.java), null) as ValueMap)
            }

            19 -> {
                return BrowserLauncher(single.get(null, Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context, single.get(null, Reflection.getOrCreateKotlinClass(Battery::class.java), null) as Battery, single.get(null, Reflection.getOrCreateKotlinClass(EventBus::class.java), null) as EventBus)
            }

            20 -> {
                return WallpaperController(single.get(null, Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context, single.get(null, Reflection.getOrCreateKotlinClass(Logger::class.java), null) as Logger)
            }

            21 -> {
                // BatteryWatcher is an alias of app.ui.host.HostState. It gets two dispatchers:
                // the one under the default qualifier, and the one under
                // Qualifiers.secondaryDispatcher.
                return BatteryWatcher(single.get(null, Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context, single.get(null, Reflection.getOrCreateKotlinClass(Battery::class.java), null) as Battery, single.get(null, Reflection.getOrCreateKotlinClass(CoroutineDispatcher::class.java), dispatcher) as CoroutineDispatcher, single.get(null, Reflection.getOrCreateKotlinClass(CoroutineDispatcher::class.java), Qualifiers.secondaryDispatcher) as CoroutineDispatcher)
            }

            22 -> {
                return BannerHelper(single.get(null, Reflection.getOrCreateKotlinClass(PackageAccountManager::class.java), null) as PackageAccountManager, single.get(null, Reflection.getOrCreateKotlinClass(FlowPipelineBuilder::class.java), null) as FlowPipelineBuilder, single.get(null, Reflection.getOrCreateKotlinClass(CoroutineDispatcher::class.java), dispatcher) as CoroutineDispatcher)
            }

            23 -> {
                // ServiceStore is looked up under Qualifiers.serviceStore. An unqualified
                // ServiceStore binding would not satisfy this lookup.
                return ContextService(single.get(null, Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context, single.get(null, Reflection.getOrCreateKotlinClass(ServiceConfig::class.java), null) as ServiceConfig, single.get(null, Reflection.getOrCreateKotlinClass(ServiceStore::class.java), Qualifiers.serviceStore) as ServiceStore)
            }

            24 -> {
                // Resolved eagerly; the holder itself does not take it
                single.get(null, Reflection.getOrCreateKotlinClass(ConfigRepository::class.java), null) as ConfigRepository
                return ConfigRepositoryHolder(0)
            }

            25 -> {
                return ContextLogger(single.get(null, Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context)
            }

            26 -> {
                val config = single.get(null, Reflection.getOrCreateKotlinClass(WhatsAppBusinessConfig::class.java), null) as WhatsAppBusinessConfig
                val intent = Intent()
                // The explicit component pairs the configured package name with a fixed activity
                // class name, so the intent targets only that activity.
                intent.component = ComponentName(config.packageName, "telmeto.app.WallAppActivity")
                // NEW_TASK allows the start from a non-activity Context. Combined with CLEAR_TASK,
                // it clears any existing task for that activity before launching.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                return intent
            }

            27 -> {
                return LocalPool(single.get(null, Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context)
            }

            28 -> {
                // The current scope is handed on together with 29, the index just past this
                // branch.
                return ProviderByKind(single, 29)
            }

            else -> {
                // Any index outside 0 to 28 lands here, for example 29 or a negative value. It
                // yields a LazyKindProvider over the same scope with 0.
                return LazyKindProvider(single, 0)
            }
        }
    }
}
