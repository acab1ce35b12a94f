/*
 * Declares the Koin module that wires the app's shared objects, exposed to Java as the static
 * field appModule on class AppModule2. Each single block builds one instance per Koin container,
 * created on first request, and its get() calls resolve constructor arguments by declared type or
 * by a Qualifiers key at that moment, so the order of the blocks does not matter. A recurring
 * pattern binds an interface to a concrete definition with get<Concrete>(), so both types hand out
 * the same instance. Coroutine work is tied to the three dispatchers registered under qualifiers,
 * either passed directly or through scopeOn.
 */
@file:JvmName("AppModule2")

package app.di3

// import action.resource.PlatformHelper (R8-merged, out of the build)
import app.account.AccountSource
import app.analytics.AnalyticsHolder
import app.artist.Config
import app.auth.AuthRepository
import app.auth.TokenProvider
import app.broadcast.BroadcastSource
import browser.Locale2
import screen.Clock2
import app.component.ComponentHolder
import app.component.ComponentSource
import crypto.AesGcmDecryptor
// import app.debug.FeatureFlagProvider (R8-merged, out of the build)
import app.device.CountryDetector
import app.device.DeviceEnvironment
import app.device.DeviceInfo
import app.device.DeviceModel
import app.device.DeviceSource
import app.device.SimCountrySource
import telmeto.devicerecord.DeviceRecordUpdater
import app.diagnostics.DebugSource
import app.display.DisplaySource
import app.emit.EmitSource
import app.errors.Parser
import app.flags.FlagSourceStub
import telmeto.config.FeatureFlags
import app.flow.session.ConnectivityMonitor
import app.flow14.FlowPipelineBuilder
import app.flow14.FlowProvider
import app.flow14.FlowStateHolder
import app.flow14.SharedFlowHolder
import app.flow3.EventBus
import app.flow3.FlowSource
import app.flow6.FlowHolder
import app.hosts.HostCache
import app.hosts.HostLoader
import app.hosts.HostRegistry
import app.hosts.HostResolver
import app.icon2.ImageLoader
import app.identity.AppConfig
import app.identity.ConfigBase
import app.identity.RetryPolicy
import app.identity.SettingsRegistry
import app.imagehost.CartStore
import app.imagehost.ImageHostConfig
import app.imagehost.ImageHostSource
import app.images.PaymentGateway
import app.images.PaymentTracker
import app.viewmodel.ImagePrefetcherImpl as ImagePrefetcher
import app.init.ModuleInitializers
import app.ipapi.ContentRepository
import app.keys.FactoryKey
import app.lazyprovider.LazyProvider
import app.licenses.LicenseSource
import app.logging.Logger
import app.logging.NoOpLogger
import app.measure.MeasureSource
import mediaimage.MediaImageRepository
import app.media.MediaSource
import mediaimage.NotificationService
import mediaimage.StoreWrapper
import app.metrics.scale.MeasurementHelper
import app.metrics.scale.ScaleSource
import app.navigation2.AppNavigator
import app.navigation2.AppNavigatorConfigDefault
import app.navigation2.NavigatorConfig
import app.navigation2.NavigatorGraph
import app.navigation2.NavigatorScreen
import app.notifications.NotificationSource
import app.preferences.DefaultPreferences
import app.preferences.PreferencesStore
import app.providers.SingletonServiceProvider
import app.qualifiers.Qualifiers
import app.remoteconfig.RemoteConfigSource
import app.resolution.DisplayOptions
import app.resolution.Network2
import app.resolution.ResolutionProvider
import app.resolution.ResolutionSource
import app.resolver.ScopeResolver
import app.resource.ResourceRef
import app.result.FailureResult
import app.result.Result
import app.result.SuccessResult
import app.rewardad.state.AdStateSource
import app.rewardad.video.CacheStore
import app.rewardad.video.VideoAdState
import app.scope.ScopeSource
import app.scope.ScopeSourceHolder
import app.scope.ScopeSourceList
import app.screen.ScreenPresenter
import app.screen.StateBinder
import app.screen.ViewHolderWrapper
import app.screens.ScreenSource
import app.search.SearchSource
import app.searchdata.SearchRepository
import app.searchindex.SearchIndex
import app.security.Crypto
import app.settings.SettingDelegate
import app.settings4.CacheSettings
import app.settings4.CacheSettingsReader
import app.settings4.ReminderNotifier
import app.settings4.ReminderSource
import app.settings4.SettingsEntries
import app.settings4.SettingsWriter
import app.settings5.PackageNameHolder
import app.settings5.SettingsRepository as SettingsImpl
import app.settings5.SettingsRepository
import app.settings5.SettingsSource
import app.settings6.AllSettings
import app.settings6.FlowSettingsListener
import app.settings6.SettingsBackend
import app.settings8.DefaultSettingsProvider
import app.settings8.PlayerSnapshot
import app.settings8.PlayerSnapshotAdapter
import app.shared.SharedSettings
import action.image.bucket.StateFlows
import app.state2.CombinedState
import app.strings.DefaultLanguageHolder
import app.strings.LanguageListHolder
import app.strings.LanguageListSource
import app.strings.LanguageSource
import app.sync.SyncEngine
import app.theme.ThemeSource
import app.ui.builder.Builder
import app.ui.builder.BuilderProvider
import app.ui.host.HostController
import app.ui.host.HostRouter
import app.ui.host.HostView
import app.ui.shape.ShapeResolver
import app.ui.shape.ShapeSourceWrapper
import app.ui.windowing.WindowStateHolderApi
import app.user.UserState
import app.viewmodel.DataSource
import app.viewmodel.StateHolder
import app.visibility.HiddenVisibilityState
import app.visibility.VisibilityState
import app.watch.ResourceWatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.dsl.module
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.errors.PrivacyMessagingSetup
import app.flow.session.NetworkStateMonitor
import app.icon2.AppIconController
import app.identity.DefaultConfigValues
import app.identity.DefaultRetryPolicy
import app.identity.PreferenceStore
import app.identity.SettingsSchema
import app.property.ConfigPropertyInitializer
import app.scope.AppScopes
import app.viewmodel.ImagePrefetcherImpl

/** Koin module holding the application's singleton definitions. */
@JvmField
val appModule: Module = module {
    single { SingletonServiceProvider() }
    // The list holds exactly one element, resolved by the element type AllSettings expects.
    single { AllSettings(listOf(get())) }
    // Binds the interface to the SettingsRepository singleton rather than building a new object,
    // so SettingsSource and SettingsRepository lookups share one instance.
    single<SettingsSource> { get<SettingsRepository>() }
    // scopeOn is given the qualifier of the computation dispatcher defined below, not a dispatcher
    // instance, so the scope's threads follow whatever that qualified definition returns.
    single { SettingsRepository(get(), get(), get(), get(), scopeOn(Qualifiers.computationDispatcher), get()) }
    single { SettingsImpl(get(), get(), get(), get(), scopeOn(Qualifiers.computationDispatcher), get()) }
    single<ImageLoader> { AppIconController(get(), get()) }
    single { StateBinder(get(), get(), get(), get()) }
    single { NavigatorConfig() }
    single { AppNavigatorConfigDefault() }
    single { AppNavigator(defaultConfig = get()) }
    // get<Context>() resolves the container's Context, and its packageName string is read once
    // when this singleton is first created.
    single { PackageNameHolder(get<Context>().packageName) }
    single { ScaleSource(platformContext = get(), screenSizeHelper = get(), scaleStrategy = get()) }
    single { MeasurementHelper(graphicsContext = get()) }
    // An alias for the PlayerSnapshotAdapter singleton defined two blocks later; requesting
    // PlayerSnapshot creates the adapter if it does not exist yet.
    single<PlayerSnapshot> { get<PlayerSnapshotAdapter>() }
    single { DefaultSettingsProvider(get(), get(), get(), get(), get(), scopeOn(Qualifiers.computationDispatcher)) }
    single { PlayerSnapshotAdapter(get(), get(), get()) }
    // This is app.screen.AppNavigator, not the app.navigation2 class registered above, bound as
    // ScreenPresenter. Each get() is matched by the parameter type at its position, and the
    // fourteenth argument is passed as a literal null instead of being resolved. The scope runs on
    // the main dispatcher.
    single<ScreenPresenter> { app.screen.AppNavigator(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), null, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), scopeOn(Qualifiers.mainDispatcher)) }
    single { ComponentSource() }
    single { ComponentHolder() }
    single { ViewHolderWrapper(get()) }
    single { AccountSource() }
    single { VisibilityState() }
    single { HiddenVisibilityState() }
    single { FactoryKey() }
    single { UserState(authRepository = get()) }
    single { FlowStateHolder() }
    // Receives both a scope built on the IO dispatcher and the raw IO dispatcher itself, each
    // looked up by the same qualifier.
    single { FlowSource(syncScope = scopeOn(Qualifiers.ioDispatcher), ioDispatcher = get(Qualifiers.ioDispatcher)) }
    // The three dispatchers are registered only under qualifiers, so an unqualified
    // get<CoroutineDispatcher>() finds none of them; every consumer must name
    // Qualifiers.ioDispatcher, computationDispatcher or mainDispatcher.
    single<CoroutineDispatcher>(Qualifiers.ioDispatcher) { Dispatchers.IO }
    single<CoroutineDispatcher>(Qualifiers.computationDispatcher) { Dispatchers.Default }
    single<CoroutineDispatcher>(Qualifiers.mainDispatcher) { Dispatchers.Main }
    single { EventBus() }
    // Two separate Logger instances, told apart only by their qualifiers; an unqualified Logger
    // request matches neither.
    single(Qualifiers.appLogger) { Logger() }
    single(Qualifiers.debugLogger) { Logger() }
    // NoOpLogger is an object, so the definition hands out that single object rather than
    // constructing one.
    single { NoOpLogger }
    single { CombinedState(get(), get()) }
    single { NavigatorGraph(navigator = get()) }
    single { NavigatorScreen(navigator = get()) }
    single { ResolutionProvider() }
    single { DeviceSource() }
    single { CountryDetector(get()) }
    single { SimCountrySource(get()) }
    // Built from the android.os.Build constants for manufacturer, model and OS release, with the
    // third field passed as null and the platform name fixed to "Android".
    single { DeviceInfo(Build.MANUFACTURER, Build.MODEL, null, "Android", Build.VERSION.RELEASE) }
    single { DeviceModel(Build.MANUFACTURER, Build.MODEL) }
    // PreferenceStore lookups resolve to the SettingsSchema singleton below, which runs its scope
    // on the main dispatcher.
    single<PreferenceStore> { get<SettingsSchema>() }
    single { SettingsSchema(get(), get(), get(), scopeOn(Qualifiers.mainDispatcher)) }
    single { DeviceRecordUpdater(get(), get(), get()) }
    single { DisplaySource(platformContext = get(), displayOptimizer = get(), resolutionProvider = get(), ioDispatcher = get(Qualifiers.ioDispatcher)) }
    single { DeviceEnvironment(get(), get()) }
    single { Clock2() }
    single { AesGcmDecryptor() }
    // Fully qualified so that this app.retry type does not collide with the imported
    // app.identity.RetryPolicy.
    single { app.retry.RetryPolicy() }
    // The first argument is the fixed key "settings"; the second is resolved by type.
    single { ResourceRef("settings", get()) }
    // ReminderSource and SettingsEntries resolve to one shared instance.
    single<ReminderSource> { get<SettingsEntries>() }
    single { SettingsEntries(get(), get(), get(), scopeOn(Qualifiers.computationDispatcher)) }
    single { ReminderNotifier(deviceInfo = get(), screenPresenter = get()) }
    single { StateFlows(get(), get(), get(), scopeOn(Qualifiers.computationDispatcher)) }
    single { AnalyticsHolder(resourceProvider = get()) }
    single { ImageHostSource() }
    single { PaymentGateway(get()) }
    // CartStore is referenced without a constructor call, so the definition returns that existing
    // object.
    single { CartStore }
    single { ImageHostConfig() }
    single { PaymentTracker() }
    single { TokenProvider() }
    single { AuthRepository(api = get()) }
    single { StateHolder(get(), get()) }
    // ImagePrefetcher is an import alias of ImagePrefetcherImpl, so this
    // get<ImagePrefetcherImpl>() is satisfied by the next block, and DataSource and the prefetcher
    // are the same instance.
    single<DataSource> { get<ImagePrefetcherImpl>() }
    single { ImagePrefetcher(get(), get()) }
    // Fully qualified to keep app.screen2.SettingsRegistry apart from the imported
    // app.identity.SettingsRegistry registered further down.
    single { app.screen2.SettingsRegistry(get()) }
    single { SearchSource() }
    single { SearchRepository(searchSource = get()) }
    single { Crypto(coroutineScope = get(), keySpec = get()) }
    single<Locale2> { browser.Locale2Impl(get()) }
    single { HostView() }
    single { HostController() }
    single { HostRouter() }
    single { Builder() }
    single { BuilderProvider() }
    single { ScreenSource() }
    single { HostRegistry() }
    single { HostResolver() }
    single { HostCache() }
    single { HostLoader() }
    // ContentRepository is served by the IpApiContentRepository implementation built from two
    // resolved dependencies.
    single<ContentRepository> { app.ipapi.IpApiContentRepository(get(), get()) }
    // Each qualifier from here through developerMode2 gets its own independent LazyProvider,
    // nineteen in all; a LazyProvider request must name one of these qualifiers to resolve.
    single(Qualifiers.keystoreQualifier) { LazyProvider() }
    single(Qualifiers.aesKeystoreKey) { LazyProvider() }
    single(Qualifiers.appPreferences) { LazyProvider() }
    single(Qualifiers.languageCode) { LazyProvider() }
    single(Qualifiers.appFlavor) { LazyProvider() }
    single(Qualifiers.debugMode) { LazyProvider() }
    single(Qualifiers.sharedPreferences) { LazyProvider() }
    single(Qualifiers.themeVersion) { LazyProvider() }
    single(Qualifiers.developerMode) { LazyProvider() }
    single(Qualifiers.firstLaunch) { LazyProvider() }
    single(Qualifiers.appVersionCode) { LazyProvider() }
    single(Qualifiers.lastUpdateCheck) { LazyProvider() }
    single(Qualifiers.aesKeystoreKey2) { LazyProvider() }
    single(Qualifiers.keystoreQualifier2) { LazyProvider() }
    single(Qualifiers.languageCode2) { LazyProvider() }
    single(Qualifiers.appPreferences2) { LazyProvider() }
    single(Qualifiers.appFlavor2) { LazyProvider() }
    single(Qualifiers.sharedPreferences2) { LazyProvider() }
    single(Qualifiers.developerMode2) { LazyProvider() }
    // AdStateSource is backed by the DefaultPreferences singleton, so both lookups share its
    // state.
    single<AdStateSource> { get<DefaultPreferences>() }
    single { DefaultPreferences(get(), get(), get(), scopeOn(Qualifiers.computationDispatcher)) }
    single { PreferencesStore(get(), get(), get(), scopeOn(Qualifiers.computationDispatcher)) }
    single { SharedSettings(store = get()) }
    single<NotificationService> { notifications.NotificationServiceImpl(get()) }
    single { MediaImageRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { MediaSource() }
    single { StoreWrapper(get()) }
    // Holds a mutable list that starts with a single ConfigPropertyInitializer.
    single { ModuleInitializers(arrayListOf(ConfigPropertyInitializer())) }
    single { ResourceWatcher() }
    single { FlowHolder() }
    // Looks up ConnectivityManager through Context.getSystemService(Class); the !! throws a
    // NullPointerException if the system returns null, and since creation is lazy, that exception
    // surfaces on the first ConnectivityMonitor request. The monitor's scopes wrap the
    // computation-dispatcher scope.
    single<ConnectivityMonitor> { NetworkStateMonitor(get<Context>().getSystemService(ConnectivityManager::class.java)!!, get(), AppScopes(scopeOn(Qualifiers.computationDispatcher))) }
    single { LicenseSource(attributionsProvider = get()) }
    single { AppConfig() }
    single<ConfigBase> { DefaultConfigValues() }
    // This is app.identity.RetryPolicy, served by its built DefaultRetryPolicy. That keeps it apart
    // from the app.retry one above.
    single<RetryPolicy> { DefaultRetryPolicy() }
    single { CacheSettings(get(), get(), get()) }
    single { CacheSettingsReader() }
    single { SettingsRegistry(get(), get(), get(), scopeOn(Qualifiers.computationDispatcher)) }
    // Parser is bound to PrivacyMessagingSetup.
    single<Parser> { PrivacyMessagingSetup(get(), get()) }
    // Result lookups return the SuccessResult singleton; FailureResult is registered only under
    // its own type, so it is reachable only by requesting FailureResult directly.
    single<Result> { get<SuccessResult>() }
    single { SuccessResult(get(), get()) }
    single { FailureResult(get(), get()) }
    single { SettingDelegate(connectivityMonitor = get(), flowStateHolder = get(), eventBus = get()) }
    // Two BroadcastSource instances kept apart by qualifier, one for flow broadcasts and one for
    // notifications.
    single(Qualifiers.flowBroadcast) { BroadcastSource() }
    single(Qualifiers.notificationBroadcast) { BroadcastSource() }
    single { NotificationSource() }
    // app.events.EventBus is a different type from the imported app.flow3.EventBus registered
    // earlier, so both exist side by side without clashing.
    single { app.events.EventBus() }
    // FlowProvider is backed by app.flow14.ConfigRepository, whose scope runs on the IO
    // dispatcher.
    single<FlowProvider> { app.flow14.ConfigRepository(get(), scopeOn(Qualifiers.ioDispatcher), get()) }
    single { FlowPipelineBuilder(get(), get(), scopeOn(Qualifiers.ioDispatcher)) }
    single { FeatureFlags(get()) }
    single { RemoteConfigSource(parameters = get()) }
    single { SharedFlowHolder() }
    single { ScopeSource() }
    single { ScopeSourceList() }
    // Both named arguments are resolved by the parameter types ScopeSourceHolder declares.
    single { ScopeSourceHolder(scopeSource1 = get(), scopeSource2 = get()) }
    single { FlagSourceStub() }
    single { ScopeResolver() }
    // Which retry policy is injected depends on the declared type of retryPolicy, since the
    // app.retry and app.identity policies are separate definitions.
    single { SyncEngine(work = get(), retryPolicy = get()) }
    // Not registered: PlatformHelper and FeatureFlagProvider are R8-merged over libraries' internals
    // and out of the build; nothing resolves either type.
    // single { PlatformHelper(context = get()) }
    // single { FeatureFlagProvider(flagSource = get()) }
    single { FlowSettingsListener(get(), scopeOn(Qualifiers.computationDispatcher)) }
    // Each backend is built with a name string matching its qualifier, giving five distinct
    // SettingsBackend instances that are reachable only by qualifier.
    single(Qualifiers.bufferBackend) { SettingsBackend("bufferBackend") }
    single(Qualifiers.sinkBackend) { SettingsBackend("sinkBackend") }
    single(Qualifiers.channelBackend) { SettingsBackend("channelBackend") }
    single(Qualifiers.stateFlowBackend) { SettingsBackend("stateFlowBackend") }
    single(Qualifiers.sharedFlowBackend) { SettingsBackend("sharedFlowBackend") }
    single { ShapeSourceWrapper(get()) }
    // ShapeResolver is an object and is registered as-is.
    single { ShapeResolver }
    single { SearchIndex() }
    single { ResolutionSource() }
    single { Network2(get(), get(), get()) }
    // DisplayOptions is bound to the Network2 singleton built just above.
    single<DisplayOptions> { get<Network2>() }
    // The second constructor argument is fixed to true.
    single<CacheStore> { cache.CacheStoreImpl(get(), true) }
    single { VideoAdState(get(), get(), scopeOn(Qualifiers.computationDispatcher)) }
    single { EmitSource(eventBus = get()) }
    single { DebugSource() }
    single { MeasureSource() }
    // The unqualified LanguageSource binding gets its own DefaultLanguageHolder, separate from the
    // instance registered under Qualifiers.declaration below, so state set on one is not seen
    // through the other.
    single<LanguageSource> { DefaultLanguageHolder() }
    // LanguageListSource and LanguageListHolder share one instance.
    single<LanguageListSource> { get<LanguageListHolder>() }
    single { LanguageListHolder(get()) }
    single(Qualifiers.declaration) { DefaultLanguageHolder() }
    single { ThemeSource() }
    // Backed by the private SharedPreferences file named "device_info", opened from the
    // container's Context when this binding is first requested.
    single<app.settings4.DeviceInfo> { app.settings4.DeviceSettings(get<Context>().getSharedPreferences("device_info", Context.MODE_PRIVATE), scopeOn(Qualifiers.computationDispatcher)) }
    // This is the app.settings4 SettingsRepository, distinct from the app.settings5 one at the top
    // of the module; its deviceInfo argument resolves to the app.settings4.DeviceInfo binding just
    // above.
    single { app.settings4.SettingsRepository(deviceInfo = get()) }
    single { SettingsWriter() }
    single { Config() }
    // WindowStateHolderApi is served by MutableWindowState built from one resolved dependency.
    single<WindowStateHolderApi> { app.ui.windowing.MutableWindowState(get()) }
}
