package app.di3

import android.content.Context
import app.broadcast.BroadcastRegistry
import app.broadcast.ProcessBusClient
import app.cache.NetworkCache
import telmeto.config.FeatureFlags
import app.data.DataSource
import app.data.DataSourceImpl
import app.di.AppContainer
import app.di.Qualifiers
import app.events.EventBus
import app.factory.IndexedFactory
import app.flavor.BuildFlavor
import app.flow14.ConfigRepository
import app.flow14.FlowPipelineBuilder
import app.flow14.FlowProvider
import app.flow14.FlowSettings
import app.flow6.FlowHolder
import app.identity.AppConfig
import app.identity.ConfigBase
import app.identity.RetryPolicy
import app.identity.SettingsRegistry
import app.inject.LazyProvider
import app.licenses.LicenseRegistry
import app.metrics.scale.MeasurementHelper
import app.navigation2.AppNavigatorConfigDefault
import app.navigation2.NavigationEvents
import app.navigation2.NavigationRouter
import app.navigation2.NavigationState
import app.network.ApiClient
import app.pkginfo.AccountManager
import providers.ProfileType
import app.remoteconfig.RemoteConfig
import app.resource.ResourceRef
import app.result.FailureResult
import app.result.Result
import app.result.SuccessResult
import app.rewardad.process.ProcessInfo
import app.screen.Clock
import app.settings.delegate.AppSettingDelegate
import app.settings.delegate.NoOpSettingDelegate
import app.settings.delegate.SettingDelegate
import app.settings.logging.SettingsLogger
import app.settings4.CacheSettings
import app.settings4.CacheSettingsBase
import app.settings4.RetryPolicySettings
import app.settings6.SettingsBackend
import app.store.EventStore
import app.util.ProcessGuard
import fj.E_2

/**
 * Each instance builds exactly one binding, chosen by caseIndex; any index above 28 returns the
 * RemoteConfig object.
 */
class AppSingleDefinitions(private val caseIndex: Int) : (dk.a_2, ak.a_2) -> Any {
    override operator fun invoke(scope: dk.a_2, parameters: ak.a_2): Any =
        when (caseIndex) {
            0 -> ProviderByKind(scope, 24)
            1 -> ProviderByKind(scope, 25)
            2 -> ProviderByKind(scope, 26)
            3 -> ProviderByKind(scope, 27)
            4 -> ProviderByKind(scope, 28)
            5 -> NavigationRouter(
        scope.a<AppNavigatorConfigDefault>(null, AppNavigatorConfigDefault::class, null),
        scope.a<FlowHolder>(null, FlowHolder::class, null),
        scope.a<NavigationState>(null, NavigationState::class, null),
        scope.a<NavigationEvents>(null, NavigationEvents::class, null),
        scope.a<E_2>(
            null, E_2::class, Qualifiers.ioDispatcher
        )
    )
            // LicenseRegistry is an object, so every resolution yields the same instance.
            6 -> LicenseRegistry
            7 -> CacheSettingsBase(
        scope.a<ConfigBase>(null, ConfigBase::class, null),
        scope.a<ResourceRef>(null, ResourceRef::class, null),
        scope.a<ProfileType>(null, ProfileType::class, null)
    )
            // ConfigBase and RetryPolicy are served by the RetryPolicySettings and CacheSettings
            // bindings. RetryPolicySettings in turn needs a RetryPolicy, which comes from
            // CacheSettings, and CacheSettingsBase needs a ConfigBase.
            8 -> scope.a<ConfigBase>(null, RetryPolicySettings::class, null)
            9 -> scope.a<RetryPolicy>(null, CacheSettings::class, null)
            10 -> ProviderByKind(scope, 10)
            11 -> CacheSettings(
        scope.a<ApiClient>(null, ApiClient::class, null),
        scope.a<NetworkCache>(null, NetworkCache::class, null),
        scope.a<ResourceRef>(null, ResourceRef::class, null)
    )
            12 -> RetryPolicySettings(
        scope.a<RetryPolicy>(null, RetryPolicy::class, null),
        scope.a<AccountManager>(null, AccountManager::class, null)
    )
            // Cases 13 and 25 each build their own IndexedFactory(0), so they are separate
            // instances.
            13 -> IndexedFactory(0)
            14 -> {
                // The ProcessGuard check runs before SettingsRegistry is built, so the registry is
                // only constructed after the current process has been checked under the
                // "PreferenceStorage" tag.
                ProcessGuard.check(scope.a<ProcessInfo>(null, ProcessInfo::class, null), "PreferenceStorage")
                SettingsRegistry(
        scope.a<AppConfig>(null, AppConfig::class, null),
        scope.a<SettingsBackend>(
            null, SettingsBackend::class, Qualifiers.settingsBackend
        ),
        scope.a<SettingDelegate>(null, SettingDelegate::class, null),
        scope.a<E_2>(
            null, E_2::class, Qualifiers.ioDispatcher
        )
    )
            }
            15 -> scope.a<DataSource>(null, DataSourceImpl::class, null)
            // Both lazy providers are resolved, but get() is called only on the one matching the
            // current process. The other result type is never built here.
            16 -> {
                val processInfo = scope.a<ProcessInfo>(null, ProcessInfo::class, null)
                val mainProcessResult = scope.a<LazyProvider<*>>(
                    null, LazyProvider::class, Qualifiers.mainProcessResult
                )
                val otherProcessResult = scope.a<LazyProvider<*>>(
                    null, LazyProvider::class, Qualifiers.otherProcessResult
                )
                // the result source depends on the process this runs in
                if (processInfo.isMainProcess()) mainProcessResult.get() as Result
                else otherProcessResult.get() as Result
            }
            17 -> SuccessResult(
        scope.a<ProcessInfo>(null, ProcessInfo::class, null),
        scope.a<BroadcastRegistry>(
            null, BroadcastRegistry::class, Qualifiers.successBroadcastRegistry
        )
    )
            18 -> FailureResult(
        scope.a<ProcessInfo>(null, ProcessInfo::class, null),
        scope.a<BroadcastRegistry>(
            null, BroadcastRegistry::class, Qualifiers.failureBroadcastRegistry
        )
    )
            // Result, SettingsLogger and Clock are resolved for every flavor, even though
            // NoOpSettingDelegate uses none of them. This means a missing binding fails here
            // rather than only in the App flavor.
            19 -> {
                val flavorHolder = AppContainer.flavorHolder
                val result = scope.a<Result>(null, Result::class, null)
                val settingsLogger = scope.a<SettingsLogger>(null, SettingsLogger::class, null)
                scope.a<Clock>(null, Clock::class, null)
                val flavor = flavorHolder.value
                // Only the App flavor gets a working delegate; every other flavor gets the no-op
                // one.
                if (flavor != BuildFlavor.App) NoOpSettingDelegate()
                else AppSettingDelegate(
                    result,
                    settingsLogger,
                    scope.a<E_2>(null, E_2::class, Qualifiers.ioDispatcher)
                )
            }
            // Cases 20 and 22 build clients that differ only in the intent action string, one for
            // the live wallpaper channel and one for the main channel.
            20 -> ProcessBusClient(
        scope.a<Context>(null, Context::class, null),
        scope.a<ProcessInfo>(null, ProcessInfo::class, null),
        "com.example.intent.IPC_LIVE_WALLPAPER"
    )
            21 -> ProviderByKind(scope, 11)
            22 -> ProcessBusClient(
        scope.a<Context>(null, Context::class, null),
        scope.a<ProcessInfo>(null, ProcessInfo::class, null),
        "com.example.intent.IPC_MAIN"
    )
            23 -> SettingsLogger()
            24 -> EventBus(
        scope.a<EventStore>(null, EventStore::class, null),
        scope.a<ApiClient>(null, ApiClient::class, null),
        scope.a<E_2>(
            null, E_2::class, Qualifiers.ioDispatcher
        )
    )
            25 -> IndexedFactory(0)
            26 -> FlowProvider(
        scope.a<AccountManager>(null, AccountManager::class, null),
        scope.a<E_2>(
            null, E_2::class, Qualifiers.defaultDispatcher
        ),
        scope.a<MeasurementHelper>(null, MeasurementHelper::class, null)
    )
            27 -> FlowPipelineBuilder(
        scope.a<ConfigRepository>(null, ConfigRepository::class, null),
        scope.a<FlowSettings>(null, FlowSettings::class, null),
        scope.a<E_2>(
            null, E_2::class, Qualifiers.ioDispatcher
        )
    )
            28 -> FeatureFlags(scope.a<RemoteConfig>(null, RemoteConfig::class, null))
            else -> RemoteConfig
        }

}
