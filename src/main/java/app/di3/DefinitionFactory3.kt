/*
 * Builds the objects behind a set of dependency-injection definitions, choosing what to build from
 * a kind number fixed when the factory is created. Each call receives the scope, pulls the needed
 * collaborators from it, and returns a single new or looked-up object typed as Any, so callers
 * must cast the result. Branches fall into three groups: they construct an object from scope
 * lookups, hand back a value already registered under another type, or wrap the scope in a
 * LazyKindProvider. Nothing is kept between calls; all state lives in the scope, so whether a
 * result is shared depends on how each definition is registered.
 */
package app.di3

import analytics.events.FirebaseEventLogger as AdLauncher
import analytics.shared.SettingsTracker
import analytics.events.ListEventLogger as SharedState
import android.content.Context
import android.os.Build
import app.accountsync.Repository
import ads.inline.AdLoader as InlineAdController
import app.ads.inline.AdFetcher
import app.ads.inline.AdLoader
import app.ads.inline.InlineAdFactory
import app.ads.inline.CachingImageProvider as ViewFactoryCache
import app.ads.inline2.AdItemFactory
import app.adstate.AdStateHolder
import app.api.ApiClient
import app.device.CountryDetector
import app.device.DeviceInfo
import app.device.DeviceModel
import app.device.DeviceRegionSource
import app.device.RegionSource
import telmeto.devicerecord.DeviceRecordUpdater
import app.di2.AppEnvironment
import app.di2.Qualifiers
import kotlinx.coroutines.CoroutineScope as Dispatcher
import app.flavor.BuildFlavor
import app.identity.AppConfig
import app.identity.PreferenceStore
import app.identity.SettingsRegistry
import app.identity.SettingsSchema
import app.images.ImageProviderImpl
import app.ui3.ActivityLifecycleObserver
import app.listeners.ListenerRegistry
import org.koin.core.parameter.ParametersHolder
import app.pkginfo.PackageDetails
import app.provider.LazyProvider
import app.providers.ServiceProvider
import app.providers.SingletonServiceProvider
import app.registry.ActivityRegistry
import app.resolution.Resolution
import app.resource.ResourceRef
import app.rewardad.process.ProcessInfo
import org.koin.core.scope.Scope as Scope2
import screen.ScreenStateHolder
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.settings.FeatureSettings
import app.settings5.SettingsRepository
import app.settings6.SettingsBackend
import app.settings8.DefaultSettingsProvider
import app.state.ObservableValue
import app.device.SimCountrySource
import app.usersync.UserRepository
import tracking.Database
import app.settings5.SettingsSource
import tracking.SettingsSourceImpl
import tracking.Sync
import app.storage.Storage
import ads.inline.AdThemeSource
import datastore.DataStoreDelegate

/**
 * The kind value selects one branch for the life of the instance: 0 to 28 are matched explicitly,
 * and every other value, including negatives and 29, takes the device-record branch at the end.
 */
class DefinitionFactory3(val kind: Int) : (Scope2, ParametersHolder) -> Any {
    /**
     * Every scope lookup runs before the constructor it feeds, so if a dependency cannot be
     * resolved the scope throws and no object is built for that kind.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return when (kind) {
            0 -> {
                // Kind 0 depends on the AdLoader built by kind 1, so a request for kind 0 resolves
                // kind 1 first if AdLoader is registered through this factory.
                val adLoaderFactory = scope.get(null, AdLoader::class, null) as AdLoader
                ViewFactoryCache(adLoaderFactory)
            }
            1 -> {
                val adFetcher = scope.get(null, AdFetcher::class, null) as AdFetcher
                val adItemFactory = scope.get(null, AdItemFactory::class, null) as AdItemFactory
                val serviceProvider = scope.get(null, ServiceProvider::class, null) as ServiceProvider
                AdLoader(adFetcher, adItemFactory, serviceProvider)
            }
            2 -> ActivityRegistry()
            3 -> ListenerRegistry(0)
            // Kinds 4, 14 and 18 differ only in the number given to LazyKindProvider (7, 8 and 9),
            // and each wraps the same scope this definition runs in.
            4 -> LazyKindProvider(scope, 7)
            5 -> {
                val observer = scope.get(null, ActivityLifecycleObserver::class, null) as ActivityLifecycleObserver
                AdStateHolder(observer)
            }
            6 -> ScreenStateHolder()
            7 -> {
                val context = scope.get(null, Context::class, null) as Context
                val processInfo = scope.get(null, ProcessInfo::class, null) as ProcessInfo
                // The image sources are fetched as an untyped list under the imageSources
                // qualifier, so their element types are not checked here.
                val sources = scope.get(null, List::class, Qualifiers.imageSources) as List<*>
                val packageDetails = scope.get(null, PackageDetails::class, null) as PackageDetails
                val accountManager = scope.get(null, Repository::class, null) as Repository
                // Dispatcher is one class registered more than once, so the qualifier alone
                // decides whether the IO or the main instance comes back.
                val dispatcher = scope.get(null, Dispatcher::class, Qualifiers.ioDispatcher) as Dispatcher
                ImageProviderImpl(context, processInfo, sources, packageDetails, accountManager, dispatcher)
            }
            8 -> FrameworkSQLiteOpenHelperFactory()
            9 -> {
                val inlineFactory = scope.get(null, InlineAdFactory::class, null) as InlineAdFactory
                val context = scope.get(null, Context::class, null) as Context
                val activityRegistry = scope.get(null, ActivityRegistry::class, null) as ActivityRegistry
                InlineAdController(inlineFactory, context, activityRegistry)
            }
            10 -> {
                val context = scope.get(null, Context::class, null) as Context
                val activityRegistry = scope.get(null, ActivityRegistry::class, null) as ActivityRegistry
                // Both dispatchers are resolved from the same Dispatcher type; swapping the two
                // qualifiers would silently swap which work runs on main and which on IO.
                val mainDispatcher = scope.get(null, Dispatcher::class, Qualifiers.mainDispatcher) as Dispatcher
                val ioDispatcher = scope.get(null, Dispatcher::class, Qualifiers.ioDispatcher) as Dispatcher
                val settingsRegistry = scope.get(null, SettingsRegistry::class, null) as SettingsRegistry
                // The theme source is passed straight from the lookup with no cast, so its type is
                // whatever the scope returns for AdThemeSource.
                InlineAdFactory(context, activityRegistry, mainDispatcher, ioDispatcher, scope.get(null, AdThemeSource::class, null))
            }
            11 -> {
                val featureSettings = scope.get(null, FeatureSettings::class, null) as FeatureSettings
                // Both lazy providers are resolved up front, but only the one chosen below has
                // get() called, so only that source is produced.
                val flaggedProvider = scope.get(null, LazyProvider::class, Qualifiers.flaggedSettingsSource) as LazyProvider
                val defaultProvider = scope.get(null, LazyProvider::class, Qualifiers.defaultSettingsSource) as LazyProvider
                // The feature flag is read at the moment this definition runs. For example, a
                // value of true returns the flagged source and false returns the default one.
                if ((featureSettings.settings() as ObservableValue<*>).value as Boolean) {
                    flaggedProvider.get() as SettingsSource
                } else {
                    defaultProvider.get() as SettingsSource
                }
            }
            12 -> SettingsSourceImpl()
            13 -> {
                val sharedState = SharedState()
                LinkedHashSet<Any>()
                sharedState
            }
            14 -> LazyKindProvider(scope, 8)
            15 -> {
                val source = scope.get(null, SettingsSource::class, null) as SettingsSource
                SettingsTracker(source)
            }
            16 -> {
                val database = scope.get(null, Database::class, null) as Database
                val sharedState = scope.get(null, SharedState::class, null) as SharedState
                // Database and SharedState are looked up first, so their definitions are created
                // (or fail) before the logger is constructed from Context.
                AdLauncher(scope.get(null, Context::class, null) as Context)
            }
            17 -> {
                val context = scope.get(null, Context::class, null) as Context
                // Kind 17 returns the object registered for Sync, cast to Database, after first
                // resolving Context.
                scope.get(null, Sync::class, null) as Database
            }
            18 -> LazyKindProvider(scope, 9)
            19 -> SingletonServiceProvider.INSTANCE
            20 -> {
                val regionSource = scope.get(null, RegionSource::class, null) as RegionSource
                Resolution()
            }
            // Kind 21 returns whatever the scope holds for DeviceRegionSource, exposed under the
            // RegionSource type.
            21 -> scope.get(null, DeviceRegionSource::class, null) as RegionSource
            22 -> {
                val countrySource = scope.get(null, SimCountrySource::class, null) as SimCountrySource
                // The storage lookup is passed without a cast, and the SIM country source is
                // resolved before it.
                CountryDetector(scope.get(null, Storage::class, null))
            }
            23 -> {
                val config = scope.get(null, AppConfig::class, null) as AppConfig
                val primary = scope.get(null, SettingsBackend::class, Qualifiers.primaryBackend) as SettingsBackend
                val secondary = scope.get(null, SettingsBackend::class, Qualifiers.secondaryBackend) as SettingsBackend
                val defaultSettings = scope.get(null, DefaultSettingsProvider::class, null) as DefaultSettingsProvider
                val dispatcher = scope.get(null, Dispatcher::class, Qualifiers.mainDispatcher) as Dispatcher
                val resourceRef = scope.get(null, ResourceRef::class, null) as ResourceRef
                // The data-store delegate is passed uncast between the defaults and the
                // dispatcher, so the constructor receives the lookup's raw result in that slot.
                SettingsRepository(config, primary, secondary, scope.get(null, DataStoreDelegate::class, null), dispatcher, resourceRef)
            }
            24 -> {
                val source = scope.get(null, SimCountrySource::class, null) as SimCountrySource
                DeviceRegionSource(source)
            }
            25 -> {
                // Only the App flavor reports real values from android.os.Build, with no model
                // identifier and "Android" as the platform name; every other flavor gets
                // DeviceInfo.DEFAULT.
                when (AppEnvironment.flavor.value) {
                    BuildFlavor.App -> DeviceInfo(Build.MANUFACTURER, Build.MODEL, null, "Android", Build.VERSION.RELEASE)
                    else -> DeviceInfo.DEFAULT
                }
            }
            26 -> {
                // Kind 26 builds its DeviceModel from the DeviceInfo of kind 25, copying oem,
                // model and modelId in that order. On non-App flavors these therefore come from
                // DeviceInfo.DEFAULT.
                val deviceInfo = scope.get(null, DeviceInfo::class, null) as DeviceInfo
                val manufacturer = deviceInfo.oem
                val modelName = deviceInfo.model
                val modelIdentifier = deviceInfo.modelId
                DeviceModel(manufacturer, modelName, modelIdentifier)
            }
            27 -> {
                val processInfo = scope.get(null, ProcessInfo::class, null) as ProcessInfo
                // check throws IllegalStateException with the message "DevicePreferenceStorage"
                // when this is not the default process, so the store can be obtained only there.
                check(processInfo.isDefaultProcess()) { "DevicePreferenceStorage" }
                // The object comes from the SettingsSchema binding of kind 28 and is returned as a
                // PreferenceStore.
                scope.get(null, SettingsSchema::class, null) as PreferenceStore
            }
            28 -> {
                // Kind 28 reads only the secondary backend, whereas kind 23 also takes the primary
                // one; both use the main dispatcher and the same defaults.
                val config = scope.get(null, AppConfig::class, null) as AppConfig
                val backend = scope.get(null, SettingsBackend::class, Qualifiers.secondaryBackend) as SettingsBackend
                val defaultSettings = scope.get(null, DefaultSettingsProvider::class, null) as DefaultSettingsProvider
                val dispatcher = scope.get(null, Dispatcher::class, Qualifiers.mainDispatcher) as Dispatcher
                SettingsSchema(config, backend, defaultSettings, dispatcher)
            }
            else -> {
                // The API client, device info and user repository are resolved in this order
                // before the updater is built.
                val deviceRecordSource = scope.get(null, ApiClient::class, null) as ApiClient
                val deviceInfo = scope.get(null, DeviceInfo::class, null) as DeviceInfo
                val userRepository = scope.get(null, UserRepository::class, null) as UserRepository
                DeviceRecordUpdater(deviceRecordSource, deviceInfo, userRepository)
            }
        }
    }
}
