/*
 * Supplies the bodies of Koin single definitions: each AppSingleDefinitions instance is fixed to
 * one case index when it is constructed, and every call with a Scope resolves that case's
 * dependencies from the scope and returns the built object as Any. Some cases construct new
 * objects, some return an existing object directly, and some only look a type up again under
 * another class key, so their result depends on what the scope holds for that key. Several cases
 * hand off to ProviderByKind with an integer kind. The parameters holder is never read.
 */
package app.di3

import android.content.Context
import app.broadcast.BroadcastInfo as BroadcastRegistry
import app.broadcast.ProcessBusClient
import app.lists.StringListSource as NetworkCache
import telmeto.config.FeatureFlags
import app.viewmodel.DataSource
import app.viewmodel.ImagePrefetcherImpl as DataSourceImpl
import app.di.AppContainer
import app.di.Qualifiers
import app.events.EventBus
import app.factory.IndexedFactory
import app.flavor.BuildFlavor
import app.flow14.ConfigRepository
import app.flow14.FlowPipelineBuilder
import app.flow14.FlowProvider
import app.flow14.ConfigValueSource as FlowSettings
import app.flow6.FlowHolder
import app.identity.AppConfig
import app.identity.ConfigBase
import app.identity.RetryPolicy
import app.identity.SettingsRegistry
import app.provider.LazyProvider
import app.licenses.LicenseCatalog as LicenseRegistry
import screen.Clock2 as MeasurementHelper
import app.navigation2.AppNavigatorConfigDefault
import navigation.ActivityHost as NavigationEvents
import navigation.NavigationStoreImpl as NavigationRouter
import app.api.ApiClient
import app.pkginfo.AccountManager
import providers.ProfileType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.resource.ResourceRef
import app.result.FailureResult
import app.result.Result
import app.result.SuccessResult
import app.rewardad.process.ProcessInfo
import app.screen.Clock
import app.settings.delegate.AppSettingDelegate
import app.settings.delegate.NoOpSettingDelegate
import datastore.DataStoreDelegate as SettingDelegate
import app.settings.logging.SettingsLogger
import app.settings4.CacheSettings
import app.settings4.CacheSettingsBase
import app.settings4.RetryPolicySettings
import app.settings6.SettingsBackend
import app.store.EventStore
import app.util.ProcessGuard
import kotlinx.coroutines.CoroutineScope as E_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements the (Scope, ParametersHolder) -> Any function type so an instance can be registered
 * directly as a definition; caseIndex picks the branch and cannot change after construction.
 */
class AppSingleDefinitions(private val caseIndex: Int) : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (caseIndex) {
            // Indices 0 to 4 map to kinds 24 to 28 by adding 24, so index 2 passes kind 26;
            // indices 10 and 21 pass kinds 10 and 11 instead.
            0 -> ProviderByKind(scope, 24)
            1 -> ProviderByKind(scope, 25)
            2 -> ProviderByKind(scope, 26)
            3 -> ProviderByKind(scope, 27)
            4 -> ProviderByKind(scope, 28)
            // The router receives the coroutine scope bound under the ioDispatcher qualifier, not
            // the defaultDispatcher one that ConfigRepository gets in case 26.
            5 -> NavigationRouter(
        scope.get<AppNavigatorConfigDefault>(null, AppNavigatorConfigDefault::class, null),
        scope.get<NavigationEvents>(null, NavigationEvents::class, null),
        scope.get<E_2>(
            null, E_2::class, Qualifiers.ioDispatcher
        )
    )
            // Returns the LicenseRegistry object itself rather than constructing anything, so
            // every resolution yields the same reference.
            6 -> LicenseRegistry
            7 -> CacheSettingsBase(
        scope.get<ConfigBase>(null, ConfigBase::class, null),
        scope.get<ResourceRef>(null, ResourceRef::class, null),
        scope.get<ProfileType>(null, ProfileType::class, null)
    )
            // Resolves ConfigBase by the RetryPolicySettings class key, so callers get whatever
            // the scope holds for RetryPolicySettings, such as the instance case 12 builds; case 9
            // does the same for RetryPolicy through the CacheSettings key.
            8 -> scope.get<ConfigBase>(null, RetryPolicySettings::class, null)
            9 -> scope.get<RetryPolicy>(null, CacheSettings::class, null)
            10 -> ProviderByKind(scope, 10)
            11 -> CacheSettings(
        scope.get<ApiClient>(null, ApiClient::class, null),
        scope.get<NetworkCache>(null, NetworkCache::class, null),
        scope.get<ResourceRef>(null, ResourceRef::class, null)
    )
            12 -> RetryPolicySettings(
        scope.get<RetryPolicy>(null, RetryPolicy::class, null),
        scope.get<AccountManager>(null, AccountManager::class, null)
    )
            // Constructs a fresh IndexedFactory with argument 0 on each invocation; case 25
            // constructs another one with the same argument.
            13 -> IndexedFactory(0)
            14 -> {
                // The process check runs before the registry is constructed, so if
                // ProcessGuard.check throws, no SettingsRegistry is created.
                ProcessGuard.check(scope.get<ProcessInfo>(null, ProcessInfo::class, null), "PreferenceStorage")
                SettingsRegistry(
        scope.get<AppConfig>(null, AppConfig::class, null),
        scope.get<SettingsBackend>(
            null, SettingsBackend::class, Qualifiers.settingsBackend
        ),
        scope.get<SettingDelegate>(null, SettingDelegate::class, null),
        scope.get<E_2>(
            null, E_2::class, Qualifiers.ioDispatcher
        )
    )
            }
            // Binds DataSource to whatever the scope resolves for the DataSourceImpl class.
            15 -> scope.get<DataSource>(null, DataSourceImpl::class, null)
            // Both lazy providers are resolved, but get() is called on only one of them; the
            // returned value is cast to Result, and a value of another type raises
            // ClassCastException.
            16 -> {
                val processInfo = scope.get<ProcessInfo>(null, ProcessInfo::class, null)
                val mainProcessResult = scope.get<LazyProvider>(
                    null, LazyProvider::class, Qualifiers.mainProcessResult
                )
                val otherProcessResult = scope.get<LazyProvider>(
                    null, LazyProvider::class, Qualifiers.otherProcessResult
                )
                // the result source depends on the process this runs in
                if (processInfo.isDefaultProcess()) mainProcessResult.get() as Result
                else otherProcessResult.get() as Result
            }
            // The success result here and the failure result in case 18 differ only in which
            // qualified BroadcastRegistry they receive.
            17 -> SuccessResult(
        scope.get<ProcessInfo>(null, ProcessInfo::class, null),
        scope.get<BroadcastRegistry>(
            null, BroadcastRegistry::class, Qualifiers.successBroadcastRegistry
        )
    )
            18 -> FailureResult(
        scope.get<ProcessInfo>(null, ProcessInfo::class, null),
        scope.get<BroadcastRegistry>(
            null, BroadcastRegistry::class, Qualifiers.failureBroadcastRegistry
        )
    )
            // Result and SettingsLogger are resolved before the flavor is checked, so they are
            // resolved even when the no-op delegate is returned.
            19 -> {
                val flavorHolder = AppContainer.flavorHolder
                val result = scope.get<Result>(null, Result::class, null)
                val settingsLogger = scope.get<SettingsLogger>(null, SettingsLogger::class, null)
                scope.get<Clock>(null, Clock::class, null)
                val flavor = flavorHolder.value
                // The flavor is read from AppContainer.flavorHolder at resolution time; any flavor
                // other than BuildFlavor.App yields NoOpSettingDelegate, and only App gets a
                // delegate wired to the Result, the logger and the io scope.
                if (flavor != BuildFlavor.App) NoOpSettingDelegate()
                else AppSettingDelegate(
                    result,
                    settingsLogger,
                    scope.get<E_2>(null, E_2::class, Qualifiers.ioDispatcher)
                )
            }
            // Cases 20 and 22 build separate ProcessBusClient instances that share Context and
            // ProcessInfo and differ only in the action string.
            20 -> ProcessBusClient(
        scope.get<Context>(null, Context::class, null),
        scope.get<ProcessInfo>(null, ProcessInfo::class, null),
        "com.example.intent.IPC_LIVE_WALLPAPER"
    )
            21 -> ProviderByKind(scope, 11)
            22 -> ProcessBusClient(
        scope.get<Context>(null, Context::class, null),
        scope.get<ProcessInfo>(null, ProcessInfo::class, null),
        "com.example.intent.IPC_MAIN"
    )
            23 -> SettingsLogger()
            24 -> EventBus(
        scope.get<EventStore>(null, EventStore::class, null),
        scope.get<ApiClient>(null, ApiClient::class, null),
        scope.get<E_2>(
            null, E_2::class, Qualifiers.ioDispatcher
        )
    )
            25 -> IndexedFactory(0)
            26 -> ConfigRepository(
        scope.get<AccountManager>(null, AccountManager::class, null),
        scope.get<E_2>(
            null, E_2::class, Qualifiers.defaultDispatcher
        ),
        scope.get<MeasurementHelper>(null, MeasurementHelper::class, null)
    )
            27 -> FlowPipelineBuilder(
        scope.get<ConfigRepository>(null, ConfigRepository::class, null),
        scope.get<FlowSettings>(null, FlowSettings::class, null),
        scope.get<E_2>(
            null, E_2::class, Qualifiers.ioDispatcher
        )
    )
            // FeatureFlags wraps the RemoteConfig supplied by the scope, while the else branch
            // returns RemoteConfig.getInstance() for every index not listed, negative ones
            // included.
            28 -> FeatureFlags(scope.get<RemoteConfig>(null, RemoteConfig::class, null))
            else -> RemoteConfig.getInstance()
        }

}
