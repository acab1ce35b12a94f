/*
 * Acts as one Koin definition function whose output is chosen by a fixed integer index, so a
 * single class can stand in for many separate definition lambdas. Each index from 0 to 28 builds a
 * dependency or looks one up through scope.get, often with a qualifier from Qualifiers, and every
 * other index yields a new ActivityLifecycleObserver. The definitions that these lookups name must
 * already be registered in the same Koin graph before invoke runs. No branch reads the
 * ParametersHolder argument.
 */
package app.di3

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import androidx.lifecycle.MutableLiveData
import app.pkginfo.AccountManager as AccountRegistry
import app.battery.BatteryState
import app.billing.Store
import app.billing.sku.Logger2
import app.builder.Builder
import app.timer.ApiClient
import app.common.HostCache
import app.common.PowerConnectionReceiver
import app.core.CoreManager
import app.device.DeviceIdSource
import app.di.LazyContextHolder
import app.di.SystemServiceProvider
import app.factory.Factory
import app.flow13.Mapper
import app.flow13.SyncController
import app.flow13.SyncOwner
import app.gateway.Gateway
import app.license.ConfigResultSink
import app.modules.AppContainer
import app.modules.Qualifiers
import app.errors.Parser
import app.permission.AndroidPermissionManager
import app.permission.Notifier
import app.pkginfo.AccountManager
import app.process.ProcessObserver
import app.provider.LazyProvider as Provider
import app.rewardad.process.ProcessInfo
import app.settings5.SettingsSource as Settings2
import app.settings5.PackageNameHolder
import app.settings8.PlayerSnapshot
import app.store.StoreLauncher
import app.systemphoto.SystemPhotoStatusChecker
import app.ui3.ActivityLifecycleObserver
import app.ui3.ConfigValueSource as Repository
import browser.Locale2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import providers.Lazy
import app.ui.helpers.Clock2
import tracking.Cache
import tracking.Client
import tracking.Database
import tracking.Empty
import tracking.Guard
import tracking.Sync
import tracking.Tracker

/**
 * Implements the raw Koin definition function type so that an instance fixed to one index can be
 * passed where a definition lambda is expected, which is how ModuleHolder uses it after an
 * unchecked cast.
 */
class SingleDefinition(private val index: Int) : (Scope, ParametersHolder) -> Any? {

    /**
     * Each call re-evaluates its branch, so branches that construct objects make a new one per
     * call, and caching is left to how Koin registers the definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (index) {
            0 -> {
                // Referencing the AppContainer object forces its class initialization before the
                // lookups below; the value itself is discarded.
                AppContainer.javaClass
                val processInfo = scope.get<ProcessInfo>()
                // Both qualified providers are resolved before the process check, so both
                // definitions must exist even though only one is used.
                val primary = scope.get<Provider>(Qualifiers.primaryProvider)
                val fallback = scope.get<Provider>(Qualifiers.fallbackProvider)
                // The flag decides which of the two qualified implementations is served
                if (processInfo.isDefaultProcess()) primary.get() else fallback.get()
            }
            1 -> SyncOwner(
                scope.get(Client::class, null),
                scope.get(Gateway::class, null),
                scope.get(ApiClient::class, null),
                scope.get(CoroutineDispatcher::class, Qualifiers.localDispatcher),
                scope.get(ProcessInfo::class, null)
            )
            2 -> Mapper()
            3 -> ConfigResultSink(
                billing = scope.get(Store::class, null),
                logger = scope.get(Logger2::class, null),
                sinkDispatcher = scope.get(CoroutineDispatcher::class, Qualifiers.workDispatcher)
            )
            4 -> LazyKindProvider(scope, 5)
            // Looks up whatever is bound for Sync and returns it typed as Database, so requests
            // for Database receive that same instance.
            5 -> scope.get<Database>(Sync::class, null)
            6 -> Sync(
                api = scope.get(Client::class, null),
                parser = scope.get(Parser::class, null),
                builder = scope.get(Builder::class, null),
                accountManager = scope.get(AccountManager::class, null),
                cache = scope.get(Cache::class, null),
                clock = scope.get(Clock2::class, null),
                workDispatcher = scope.get(CoroutineDispatcher::class, Qualifiers.workDispatcher)
            )
            7 -> Gateway(scope.get(PlayerSnapshot::class, null))
            8 -> {
                AppContainer.javaClass
                // Only the default process receives the Tracker; in any other process Guard is
                // still resolved, and the throw then aborts the lookup.
                if (!scope.get<ProcessInfo>().isDefaultProcess()) {
                    scope.get<Guard>()
                    // The guard implementation cannot be served for this binding
                    throw ClassCastException()
                }
                scope.get<Tracker>()
            }
            9 -> Tracker(
                dataScope = scope.get(Provider::class, Qualifiers.dataProvider),
                uiScope = scope.get(Provider::class, Qualifiers.uiProvider),
                debugDeviceId = scope.get(DeviceIdSource::class, null),
                clock = scope.get(Clock2::class, null),
                debugIoDispatcher = scope.get(CoroutineDispatcher::class, Qualifiers.workDispatcher)
            )
            10 -> {
                AppContainer.javaClass
                // Returns the shared Empty instance instead of constructing anything.
                Empty
            }
            11 -> LazyKindProvider(scope, 6)
            12 -> LazyKindProvider(scope, 7)
            // Builds ConfigResultSink from a context and a PlayerSnapshot, unlike index 3, which
            // builds it from billing, a logger and the work dispatcher; ModuleHolder registers
            // this variant.
            13 -> ConfigResultSink(
                context = scope.get(Context::class, null),
                manager = scope.get(PlayerSnapshot::class, null),
            )
            // AccountRegistry and AccountManager are aliases for the same pkginfo type, so appInfo
            // resolves the same binding that index 6 uses.
            14 -> StoreLauncher(
                context = scope.get(Context::class, null),
                appInfo = scope.get(AccountRegistry::class, null),
                activityProvider = scope.get(Repository::class, null),
                urlOpener = scope.get(Locale2::class, null),
                manager = scope.get(PackageManager::class, null),
                config = scope.get(PackageNameHolder::class, null),
                settings = scope.get(Settings2::class, null)
            )
            // Returns the instance bound for AndroidPermissionManager, typed as Notifier.
            15 -> scope.get<Notifier>(AndroidPermissionManager::class, null)
            16 -> {
                val application = scope.get<Context>()
                val batteryStatus = BatteryState()

                val batteryManager = lazy(SystemServiceProvider(application, 11))
                // The charging flag is read once here so the LiveData starts with the real state
                // rather than waiting for the first power broadcast.
                val isChargingNow = (batteryManager.value as BatteryManager).isCharging

                batteryStatus.charging = MutableLiveData(isChargingNow)

                val powerConnectionReceiver = PowerConnectionReceiver(batteryStatus, 5)

                val intentFilter = IntentFilter().apply {
                    addAction(Intent.ACTION_POWER_CONNECTED)
                    addAction(Intent.ACTION_POWER_DISCONNECTED)
                }
                // The receiver is registered on the resolved context for the two power actions
                // only, and nothing in this branch unregisters it.
                application.registerReceiver(powerConnectionReceiver, intentFilter)

                batteryStatus
            }
            17 -> {
                AndroidPermissionManager(
                    context = scope.get(Context::class, null),
                    activityProvider = scope.get(ActivityLifecycleObserver::class, null),
                    scope = CoroutineScope(scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, Qualifiers.workDispatcher)),
                    uiScope = CoroutineScope(scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, Qualifiers.localDispatcher))
                )
            }
            18 -> SystemPhotoStatusChecker(scope.get<Context>(), scope.get<Notifier>())
            19 -> Factory(scope.get<Repository>())
            20 -> LazyContextHolder(scope.get<Context>())
            21 -> CoreManager(scope.get<Repository>())
            22 -> Lazy
            23 -> ProcessObserver(scope.get<Context>())
            24 -> scope.get<Context>().assets
            25 -> ApiClient(scope.get<LazyContextHolder>())
            26 -> HostCache
            // Returns the instance bound for ActivityLifecycleObserver, typed as
            // ConfigValueSource.
            27 -> scope.get<Repository>(ActivityLifecycleObserver::class, null)
            // The "connectivity" name matches Context.CONNECTIVITY_SERVICE.
            28 -> scope.get<Context>().getSystemService("connectivity") as ConnectivityManager
            else -> ActivityLifecycleObserver()
        }
    }
}
