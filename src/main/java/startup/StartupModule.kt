package startup

import account.UserProfileSyncer
import app.adapt.SignInController
import app.adapt.SuspendingStore
import app.bucket.flow.BucketFlow
import app.bucket.flow.SessionStateHolder
import app.bucket.flow.SettingsViewModel
import app.di.LazyContextHolder
import app.timer.ApiClient
import app.init.ModuleInitializers
import app.logging.CrashlyticsLogger
import app.logging.NoOpLogger
import app.pkginfo.AccountManager
import app.property.ConfigPropertyInitializer
import app.remoteconfig2.RemoteConfigManager
import app.state2.CombinedState
import app.usersync.StartupSettings
import app.usersync.UserSyncManager
import appstate.AppStateHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import messaging.CloudMessagingManager
import messaging.ScopeResolver
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import android.app.Application
import android.content.Intent
import app.activity.CurrentActivityProvider
import app.auth.AnalyticsTracker
import app.emit.UriImageLoader
import app.errors.Parser
import app.errors.PrivacyMessagingSetup
import app.flow.session.ChannelHolder
import app.flow.session.SessionState
import app.googleauth.GoogleAuthRepository
import app.permission.AndroidPermissionManager
import app.signin.SignInHandler
import app.ui.windowing.WindowMetricsProvider
import app.ui3.ActivityLifecycleObserver
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import display.Density
import mainui.NavViewModel
import share.ShareViewState

/**
 * The definitions the app's start resolves that no other module of the tree holds: the start-up
 * itself ([KoinStartup], resolved by [StartupResolver] index 0), the app state holder (index 1) and
 * the [UserSyncManager] KoinStartup drives, and the messaging token's keeper ([ScopeResolver], a
 * [CloudMessagingManager] over the account's [UserProfileSyncer]; no sign-in provider is built yet).
 */
val startupModule: Module = module {
    single { KoinStartup() }
    // The app's own installed package (its name and store id), read by the start and many services.
    single { AccountManager(androidContext()) }
    single { AppStateHolder(androidContext()) }
    single {
        UserSyncManager(
            accountManager = get<AccountManager>(),
            settings = StartupSettings(),
            defaultCrashTracker = get<CrashlyticsLogger>(),
            alternateCrashTracker = NoOpLogger,
            initializers = ModuleInitializers(arrayListOf(ConfigPropertyInitializer())),
            remoteConfig = RemoteConfigManager(FirebaseRemoteConfig.getInstance()),
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
    }
    single {
        // Google, the one provider the sign-in screens offer: the stand-in of Google's sign-in sheet.
        UserProfileSyncer(SignInController(), mapOf(app.auth.AccountProviderMethod.GOOGLE to signin.GoogleSignInStandIn.INSTANCE), CoroutineScope(SupervisorJob() + Dispatchers.Default))
    } bind account.AccountManager::class
    // The crash trackers (SingleDefinitions2 kinds 2, 3 and 5): Crashlytics, fed the account's
    // reporting setting and profile (CombinedState), is the default; NoOpLogger the alternate.
    single { CombinedState(get(), get()) }
    single { CrashlyticsLogger(get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    single<ScopeResolver> { CloudMessagingManager(get()) }
    // The start-up view model MainActivity gets as its BucketFlow (MainActivityDependency kind 6).
    // Of its five readiness sources (the ad session's key, the session's endpoints, the feed's
    // user content, the media map, the settings tree) it is handed the ad-session controller's key,
    // the content session's endpoints, the feed's synced content, the media map's resolved
    // sources and the settings sync's tree. Its start-up check reads the network
    // monitor and asks the session state (both bound) for what is missing.
    single<BucketFlow> {
        SettingsViewModel(
            get<ApiClient>(),
            getOrNull(),
            getOrNull(),
            getOrNull(),
            SessionStateHolder(get<SuspendingStore>(), CoroutineScope(SupervisorJob() + Dispatchers.IO)),
            get<app.remote.AdSessionController>().status,
            get<app.remote.session.Session>().stateFlow,
            get<app.feed.mapping.ViewModelState>().sharedState.value as kotlinx.coroutines.flow.StateFlow<*>,
            get<mediaimage.MediaImageRepository>().mediaMapState.value,
            get<app.lookup.ProfileSyncManager>().`_stateFlow$delegate`.value as kotlinx.coroutines.flow.StateFlow<*>,
            getOrNull(),
            getOrNull(),
            getOrNull(),
            CoroutineScope(SupervisorJob() + Dispatchers.IO),
            CoroutineScope(SupervisorJob() + Dispatchers.Main),
        )
    }
    // What the activities' scopes (MainActivityDependency, SingleScreenDependency) resolve.
    single { ActivityLifecycleObserver() }
    single<Parser> { PrivacyMessagingSetup(androidContext(), get<ActivityLifecycleObserver>()) }
    single { GoogleSignIn.getClient(androidContext(), GoogleSignInOptions.DEFAULT_SIGN_IN) }
    single {
        AnalyticsTracker(
            GoogleAuthRepository(androidContext(), get()),
            CoroutineScope(SupervisorJob() + Dispatchers.Main),
        )
    }
    single<SignInHandler> {
        val client = get<GoogleSignInClient>()
        object : SignInHandler {
            override val signInIntent: Intent get() = client.signInIntent
        }
    }
    single { UriImageLoader(androidContext(), CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    single { NavViewModel() }
    single { WindowMetricsProvider(get(), Density(androidContext())) }
    single { ChannelHolder() }
    // The settings sync (the start-up view model's settings tree): on each settings request of the
    // session it loads the settings tree into its own sync engine (the bound one holds the feed's content).
    single { app.lookup.ProfileSyncManager(get(), get(), sync.SyncEngine(), CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    single { SessionState(get<ApiClient>(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    single {
        AndroidPermissionManager(
            androidContext(),
            get<ActivityLifecycleObserver>(),
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
            CoroutineScope(SupervisorJob() + Dispatchers.Main),
        )
    } bind app.permission.Notifier::class
    single { ShareViewState() }
    // The session's sign-in store (the module list's own binding builds another kind in its place).
    single<SuspendingStore> { SignInController() }
    // The running process (the DI's definitions ask which process they run in).
    single<app.rewardad.process.ProcessInfo> { app.rewardad.process.ProcessInfoImpl(androidContext()) }
    // The single-screen window's scaffold provider: the root navigator, as in the main window.
    single<flow.TokenProvider> { get<app.screen.ScreenPresenter>() as flow.TokenProvider }
    // The deep-link launcher (MainActivityDependency kind 3): it reads the presenter's screen state
    // and its own events only, though it is handed the artist repository and the host cache.
    single<app.deeplink.CollectionHandler> {
        app.deeplink.CollectionLauncher(
            get(),
            app.deeplink.ServiceHolder(get(), app.deeplink.DeepLinkRouter),
            get(),
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
    }
    // The theme state (MainActivityDependency kind 13) and the root navigator's collaborators that
    // the first commit's DI (out of the build) builds: each binding builds the built class standing at the
    // type the DI resolves.
    single<app.device.DeviceIdSource> { app.device.LazyDeviceId(androidContext()) }
    single { app.identity.AppConfig() }
    single { datastore.DataStoreDelegate() }
    single<app.settings5.SettingsSource> {
        app.settings5.SettingsRepository(
            get(),
            app.settings6.SettingsBackend(androidContext().getSharedPreferences("settings", android.content.Context.MODE_PRIVATE)),
            app.settings6.SettingsBackend(androidContext().getSharedPreferences(androidContext().packageName + "_preferences", android.content.Context.MODE_PRIVATE)),
            get(),
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
            app.resource.ResourceRef("settings", get()),
        )
    }
    single<app.settings4.DeviceInfo> {
        app.settings4.DeviceSettings(
            androidContext().getSharedPreferences("device_info", android.content.Context.MODE_PRIVATE),
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
    }
    single { remoteconfig.ConfigStore() }
    single<app.rewardad.video.CacheStore> { cache.CacheStoreImpl(get(), true) }
    single {
        app.resolution.Network2(
            app.strings.DefaultLanguageHolder(),
            app.resolution.AppInfo(get<AccountManager>(), app.ui.helpers.SessionStore, get<ApiClient>()),
            get(),
        )
    }
    single {
        theme.ThemeState(
            app.theme.DarkThemeDetector(app.context.ContextHolder(androidContext()), app.powersave.PowerSaveMonitor(androidContext())),
            get(),
            get(),
            get(),
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
    }
    // The device's preferences backend, shared by the settings provider and the schema over it.
    single { app.settings6.SettingsBackend(androidContext().getSharedPreferences("device_preferences", android.content.Context.MODE_PRIVATE)) }
    single { app.settings8.DefaultSettingsProvider(get(), get(), get<ApiClient>(), get(), app.resource.ResourceRef("settings", get()), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    single {
        app.identity.SettingsSchema(
            get(),
            get(),
            get(),
            CoroutineScope(SupervisorJob() + Dispatchers.Main),
        )
    }
    single<app.settings8.PlayerSnapshot> {
        app.settings8.PlayerSnapshotAdapter(get<app.identity.SettingsSchema>(), get<ApiClient>(), app.resource.ResourceRef("settings", get()))
    }
    single<app.accountsync.Repository> {
        val io = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        app.accountsync.AccountDataRepositoryCombined(
            app.accountsync.FlagChecker(get()),
            app.accountsync.FilterSync(app.accountsync.FlagChecker(get()), get(), io),
            app.flow9.DefaultPreferenceStore(androidContext().getSharedPreferences("account_data", android.content.Context.MODE_PRIVATE)),
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
    }
    // Its presenter is the navigator that is handed this holder (it reads no member of it).
    single { app.profile2.ProfileStateHolder(get(), null, get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Main)) }
    single<navigation.NavigationStore> {
        navigation.NavigationStoreImpl(app.navigation2.AppNavigatorConfigDefault(), navigation.ActivityHost(), CoroutineScope(SupervisorJob() + Dispatchers.Main))
    }
    single<mediaimage.NotificationService> { notifications.NotificationServiceImpl(androidContext()) }
    single { upload.Uploader() }
    single { app.image.stream.FadeColors(get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    single { app.state.Notifier() }
    // The data consent is the data-consent screen's accept-terms setting (the account data's
    // secondary state, stored on the device): the navigator starts at the index once it is given.
    single<consent.ConsentManager> { consent.ConsentManagerImpl(get<app.accountsync.Repository>().getSecondaryState()) }
    single { ApiClient(LazyContextHolder(androidContext())) }
    // The DI's ConfigValueSource is the activity tracker that implements it; its WindowStateSource
    // for the app's own flavor is the window metrics provider (SingleDefinitions3).
    single<app.ui3.ConfigValueSource> { get<ActivityLifecycleObserver>() }
    single<app.ui.windowing.WindowStateSource> { get<WindowMetricsProvider>() }
    single<app.resolution.DisplayOptions> { get<app.resolution.Network2>() }
    single { app.screen2.SettingsRegistry(get()) }
    single { app.home.ViewModelParams(get(), get(), get()) }
    single { app.home.onboarding.SuggestedTabs(get()) }
    // ModuleDefinition kind 5: TrueFlagSource when the build flavor enables it; which flavors do
    // is not told, so the app's own build takes the other branch.
    single<app.flags.FlagSource> { app.flags.FalseFlagSource.INSTANCE }
    // SingleDefinition 9; its two scope providers are the lazy kinds 6 and 7 SingleDefinition 11
    // and 12 build (which qualifier names which is not told: in that order): the licence source and
    // the stored state it mirrors the licence into. Made with the root navigator, which takes it.
    single {
        tracking.Tracker(
            app.di3.LazyKindProvider(this, 6),
            app.di3.LazyKindProvider(this, 7),
            get(),
            app.ui.helpers.Clock2,
            Dispatchers.IO,
        )
    }
    single<browser.Locale2> { browser.Locale2Impl(androidContext()) }
    // SingleDefinition 14; its package name is the app's own.
    single {
        app.store.StoreLauncher(
            androidContext(),
            get<AccountManager>(),
            get(),
            get(),
            androidContext().packageManager,
            app.settings5.PackageNameHolder(androidContext().packageName),
            get(),
        )
    }
    // DefinitionFactory2 kinds 15-17: LayoutMetrics over the WindowFrameHolder, over the window state
    // source and the image bucket state flows (built over this device's DeviceInfo as DefinitionFactory3
    // builds it for the app's own flavor).
    // The app's current activity, followed from the start (made with Koin's start).
    single(createdAtStart = true) {
        CurrentActivityProvider().also { (androidContext() as Application).registerActivityLifecycleCallbacks(it) }
    }
    single {
        action.image.bucket.StateFlows(
            get(),
            app.device.DeviceInfo(android.os.Build.MANUFACTURER, android.os.Build.MODEL, null, "Android", android.os.Build.VERSION.RELEASE),
            app.device.DeviceEnvironment(androidContext(), get<CurrentActivityProvider>()),
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
    }
    single<app.artist.LayoutProvider> { app.artist.WindowFrameHolder(get(), get(), Dispatchers.Default) }
    single { app.artist.LayoutMetrics(get()) }

    // The licence chain (ServiceDefinition 23): the licence repository over the sync service as its
    // licence source (SingleDefinition 5/6, over the tracking client on the licence sink), the
    // reward-ad state (the DI's AdStateSource, here DefaultPreferences), the store's purchases (the
    // billing stand-in: the DI's PipelineModel is out) and the wallpaper provider's remix lists;
    // LoaderConfig over it, and the licence source itself (DependencyProvider kind 8).
    single<tracking.Client> { tracking.ClientImpl(get(), app.di3.ProviderByKind(this, 18)) }
    single<tracking.Database> {
        tracking.Sync(get(), get(), get(), get<AccountManager>(), get(), app.ui.helpers.Clock2, Dispatchers.IO)
    }
    single<app.license.LicenseStateSource> { get<tracking.Database>() as app.license.LicenseStateSource }
    // The tracker's two lazy sources (DependencyProvider 26, 27): the licence source, and the stored
    // state it mirrors the licence into, the store's string state (the other store, DefaultPreferences,
    // is the reward-ad state).
    single<app.account.AccountConfigSource> { get<tracking.Database>() as app.account.AccountConfigSource }
    single<app.remotesettings.RemoteSettingsSource> {
        val store = get<app.preferences.PreferencesStore>()
        object : app.remotesettings.RemoteSettingsSource { override fun currentState() = store.currentState }
    }
    single<app.rewardad.state.AdStateSource> {
        app.preferences.DefaultPreferences(get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default))
    }
    single<licenseflow.LicenseFlowSource> { billing.StorePurchases() }
    single {
        app.license2.LicenseRepositoryImpl(
            get(),
            get<app.rewardad.state.AdStateSource>(),
            get(),
            get<app.wallpaper6.WallpaperFlowProvider>(),
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
    } bind app.license2.LicenseRepository::class
    single { app.billing.sku.LoaderConfig(get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }

    // The screen composer and the home state builder the root navigator is built over
    // (DefinitionFactory2 kinds 5, 6, 18, 19, BooleanConfigContinuation4 kind 25, DefinitionFactory
    // kind 23), with what they are built from. The click registry and the settings factory read
    // the navigator, which is built from this composer, when a click first uses it.
    single { app.artist.Config() }
    single { app.imagespec.ImageSpecFactory(get(), get(), get()) }
    single { cursors.Cursor2() }
    single { app.artist.ViewIdParser() }
    single { app.imageresolver.ImageRepository(get()) }
    single { app.artist.ShowcaseConfig() }
    single { app.destination.ImageDestinationResolver() }
    single { app.ui.host.HostController() }
    single { toast.ToastPresenter(androidContext()) }
    // The stored setting the catalog's tracked state follows is not told: a setting of its own,
    // unset until written.
    single {
        app.artists.ArtistsCatalog(
            app.artists.TrackedState(
                app.tracking.TrackingStore(app.flow12.SettingFlow(MutableStateFlow<Any?>(null))),
                get(),
                Dispatchers.Default,
            ),
            get(),
        )
    }
    single<app.account.AccountSource> { app.account.AccountSource() }
    single<app.flow.session.ConnectivityMonitor> {
        app.flow.session.NetworkStateMonitor(
            androidContext().getSystemService(android.net.ConnectivityManager::class.java)!!,
            get(),
            app.scope.AppScopes(CoroutineScope(SupervisorJob() + Dispatchers.Default)),
        )
    }
    single { app.flow11.StateFlowHolder(get(), CoroutineScope(SupervisorJob() + Dispatchers.Default), Dispatchers.IO) }
    single<app.flow14.FlowProvider> {
        app.flow14.ConfigRepository(get<AccountManager>(), CoroutineScope(SupervisorJob() + Dispatchers.IO), screen.Clock2())
    }
    single { app.flow14.FlowPipelineBuilder(get(), app.flow14.RemoteConfigReader, CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    // LoaderModel's billing store and logger (ServiceDefinition 3): the in-app purchase repository
    // (the one Store) and the entitlement skus (the one Logger2, which the model's flows cast it
    // to), over the subscription catalog the DI serves as the licence AccountRepository.
    single<app.billing.Store> {
        app.billing.InAppPurchaseRepository(get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default), CoroutineScope(SupervisorJob() + Dispatchers.Main))
    }
    single<app.license2.AccountRepository> { app.license2.SubscriptionCatalog(get()) }
    single<app.billing.sku.Logger2> {
        app.billing.sku.EntitlementSkus(get(), get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default))
    }
    single { app.billing.sku.LoaderModel(get(), get(), get()) }
    single { app.wallpaper6.WallpaperFlowProvider(get(), CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    single { app.flow9.DataSourceHolder(get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    single {
        val koinScope = this
        app.artist.ScreenRegistry(
            lazy { koinScope.get<app.screen.ScreenPresenter>() },
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get<alert.AppConfigState>() as app.ui.state.UiState,
            lazy { koinScope.get<app.artwork.ArtworkSource>() },
            get(),
            get<app.ui.host.HostController>(),
            get<toast.ToastPresenter>(),
            lazy { koinScope.get<app.bucket.flow.BucketFlow>() },
            get(),
            get(),
            get(),
            get(),
            CoroutineScope(SupervisorJob() + Dispatchers.IO),
        )
    }
    // The DI's CacheStore is the video-ad state: the wallpaper mapper reads the artist mapper's, and
    // the home state builder its own, as a VideoAdState.
    single {
        app.artist.ArtistViewStateMapper(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get<app.rewardad.video.VideoAdState>(),
        )
    }
    single { app.paywall.ui.PaywallButtons(get(), get(), get(), get(), get(), get()) }
    single { app.artist.WallpaperViewStateMapper(get(), get(), get(), get(), get(), get(), get()) }
    single {
        val koinScope = this
        app.debug.SettingsItemFactory(
            get(),
            lazy { koinScope.get<app.screen.ScreenPresenter>() },
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            uistate.ScreenState(),
            get(),
            app.icon2.AppIconController(androidContext(), get<AccountManager>()),
            icons.IconLoader(),
            get(),
            system.SystemInfo(),
            locale.LocaleProvider(androidContext()),
            app.settings3.JobQueue(),
            get<AndroidPermissionManager>(),
            power.Power(),
            host.HostPresenter(),
            get(),
            get(),
            get(),
            get(),
            CoroutineScope(SupervisorJob() + Dispatchers.Main),
        )
    }
    single {
        app.artist.ScreenComposer(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    single {
        app.home.onboarding.HomeStateBuilder(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get<app.rewardad.video.VideoAdState>())
    }

    // The artist repository and what the root navigator gets over it (its ArtistScreenController,
    // VisibilityTrackerFactory and ExploreHeaderPresenter). The repository's stores hold what this
    // run receives (served remixes, collections, artists); premium is the bound licence repository's
    // active licence. The screen controller's view mapper, its view settings (the composer's
    // `Config`), its avatar specs (`ImageSpecFactory`), its avatar image states (`ImageRepository`)
    // and the view-id parser are the composer's bindings; its readiness is the connectivity
    // monitor's (`NetworkStateMonitor`) connected state once the layout is ready (the view mapper
    // it calls after that wait requires the layout's `ready`) and image prefetching is switched on.
    single<app.session.SessionRepository> { app.session.SessionRepositoryImpl(app.session.SessionStoreImpl(get())) }
    single<app.remix.RemixFeedSource> { app.remix.RemixFeedStore(get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)) }
    single { app.collection.CollectionRepository(get()) }
    single { app.artist3.ArtistStateHolder(get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    single { app.artist3.ArtistStoreImpl(get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)) } binds arrayOf(app.artist3.ArtistStore::class, app.artist3.ArtistSignals::class)
    single { app.folder.FolderContentStore(get()) } binds arrayOf(app.folder.FolderStore::class, app.folder.ArtistStateHolderRepository::class)
    // The folder screen's repository (SingleDefinitionFactory kind 2), over the app's FeatureSource: the
    // ProfileUseCase over the feed's stream (kind 0; ServiceDefinition kind 28 reads that key as the
    // FeatureSource). Its provider under `lazyProvider`, which no module registers and it never reads, is
    // taken as the same factory's first lazy provider (kind 5); the code doesn't say which of the two.
    single { app.feature.ProfileUseCase(get<app.feed.mapping.StreamSource>(), Dispatchers.Default) } bind app.feature.FeatureSource::class
    single<app.provider.LazyProvider>(app.di.Qualifiers.lazyProvider) { app.di3.SingleDefinitionFactory(5)(this, it) as app.provider.LazyProvider }
    single { app.wallpaper6.TokenStore(get(), get()) }
    single { app.di3.SingleDefinitionFactory(2)(this, it) as app.feature.BackoffTimer }
    single<app.library.LibraryState> { app.library.LibraryStore() }
    single<app.premium.PremiumStatus> { app.premium.LicensePremiumStatus(get()) }
    single<app.reaction.ReactionStore> { app.reaction.ReactionStoreImpl() }
    single { app.download.WallpaperDownloader(CoroutineScope(SupervisorJob() + Dispatchers.Default)) } bind app.download.DownloadStatus::class
    single<app.ordering.OrderingProvider> { app.ordering.ListOrdering() }
    single<app.membership.CollectionMembershipRepository> { app.membership.MembershipStore() }
    single { app.follow.FollowRepository() }
    single {
        app.flow8.ArtistRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get<app.identity.AppConfig>(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            app.ui.helpers.Clock2,
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
            CoroutineScope(SupervisorJob() + Dispatchers.IO),
        )
    }
    single { app.viewmodel.ImagePrefetcherImpl(androidContext(), coil.Coil.imageLoader(androidContext())) } binds arrayOf(app.viewmodel.DataSource::class, app.prefetch.ImagePrefetcher::class)
    // The DI's image loader (SingleDefinitionFactory3 kind 23, out): coil's over the DI's OkHttp client
    // (app.image3.ProviderFactory kind 16) and the memory and disk caches its ImageCacheInitializer kinds
    // 9 and 10 build (app.di.SystemServiceProvider's); MainApplication hands it to Coil as the default.
    single { app.image3.ProviderFactory(16)() as okhttp3.OkHttpClient }
    single {
        coil.ImageLoader.Builder(androidContext()).okHttpClient(get<okhttp3.OkHttpClient>())
            .memoryCache { app.di.SystemServiceProvider(androidContext(), 9)() as coil.memory.MemoryCache }
            .diskCache { app.di.SystemServiceProvider(androidContext(), 10)() as coil.disk.DiskCache }
            .build()
    }
    single {
        val config = get<app.artist.Config>()
        app.flow8.ArtistScreenController(
            app.flow8.ArtistScreenDependencies(condition.TimerProvider(1), (get<app.flow.session.ConnectivityMonitor>() as app.flow8.ReadinessSource).let { connection ->
                val laidOut = get<app.artist.LayoutProvider>().ready.value
                app.flow8.ReadinessSource { kotlinx.coroutines.flow.combine(connection.readyState(), laidOut) { connected, ready -> connected && ready } }
            }),
            get(),
            get<app.imageresolver.ImageRepository>(),
            get<app.artist.LayoutMetrics>(),
            get(),
            get(),
            get(),
            get<app.artist.ArtistViewStateMapper>(),
            object : app.artworkview.ArtworkViewSettings {
                override fun wallpaperViewSpec() = config.wallpaperViewSpec()
            },
            get<app.imagespec.ImageSpecFactory>(),
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
    }
    single { app.flow3.EventBus() }
    single { app.viewmodel.StateHolder(get(), get()) }
    single { visibility.VisibilityTrackerFactory(get(), get(), get()) }
    single<feed.FeedRepository> { navigation.Navigator(get(), get(), get()) }
    // The presenter holds the root navigator, which is built over this presenter: it gets it when
    // it is first read.
    single {
        val scope = this
        app.explore.ExploreHeaderPresenter(
            get(),
            get(),
            lazy { scope.get<app.screen.ScreenPresenter>() },
            get(),
            get(),
            get<app.datastore.Pipeline>(),
        )
    }

    // The root navigator's screen-state factory (DefinitionFactory2 kind 20) and what the DI hands
    // it, and the five roles the navigator only holds, each the class the first commit's DI builds
    // at that type: the sync service's builder and cache (SingleDefinition 6; its database is the
    // licence chain's `tracking.Sync`), the settings store (BooleanConfigContinuation4 id 21), the
    // image provider with no ads, the profile's collaborators (id 27) and the Pipeline (id 9).
    // The tracker itself (DefinitionFactory2 kind 20, on the io dispatcher).
    single {
        app.artist.AnalyticsTracker(get(), get(), get(), get(), get(), get(), get(), get(), Dispatchers.IO)
    }
    single<app.builder.Builder> { app.builder.BuilderImpl() }
    single<tracking.Cache> { app.common.HostCache }
    single { app.datastore.SettingsStore(get<tracking.Database>(), get<Parser>(), CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    single<app.ads.inline.ImageProvider> { app.ads.inline.EmptyImageProvider() }
    // The inline-ad chain's parts the first commit's DI reads and registers nowhere: the feed ad
    // loader's host (DefinitionFactory3 kind 1), its item factory (PrefsRepository over
    // SingleDefinitionFactory2 kind 26's list) and the consent-gated factory's lazy stats and main
    // scope, under the qualifiers SingleDefinitionFactory2 names. The feed keeps the image provider
    // with no ads above while the chain's one AdFactory, BannerAdFactory, is out.
    single { app.ads.inline.AdFetcher }
    single<app.ads.inline2.AdItemFactory> { app.ads.inline2.PrefsRepository(get()) }
    single<app.provider.LazyProvider>(named(app.keys2.Qualifiers.lazyAdSourceInitializer.value)) {
        val adStats = lazy { stats.InlineAdStats() }
        app.provider.LazyProvider { adStats.value }
    }
    single<CoroutineScope>(named(app.keys2.Qualifiers.coroutineScopeMain.value)) { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    single { app.datastore.ProfileDependencies(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { app.datastore.Pipeline(get(), get(), get(), get()) }
    single<events.EventBus> { events.EventBusImpl() }
    // The five roles: the download repository (SingleDefinitionFactory 7/9) over the downloads'
    // progress, the profile artwork (the DI's ArtworkSource, SingleDefinitions kind 11, which the root
    // navigator takes as its ThemeProvider), the app configuration state (DefinitionFactory 3), the
    // session emitter and the store's billing client. The artwork's media library and image loader
    // are what kind 11 resolves that no module registers; it reads no member of either.
    single { wallpaper.download.ResourceProvider(get()) }
    single<app.download4.ShareTarget> { app.download4.DownloadRepository(get(), get(), get(), async.TaskScope(Dispatchers.Default)) }
    single<theme.ThemeProvider> { get<app.artwork.ArtworkSource>() }
    single<media.MediaLibrary> { object : media.MediaLibrary {} }
    single { images.ImageLoader }
    single<alert.AppConfigState> { app.ui.state.UiState() }
    single<session.SessionManager> { app.emit.EmitterSource() }
    single<purchases.BillingClient> { purchases.StoreBillingClient() }
    single<downloads.DownloadManager> { get<purchases.BillingClient>() }

    // The home screen's view model: in the DI the root navigator's session view model, one for the
    // app, built over the navigator's own collaborators (the ProfileImageManager is the DI's
    // ArtworkSource, the SessionMonitor its AnalyticsTracker). Its CacheStore is the video-ad state:
    // the profile it builds (ProfileCuratorInvoker) reads it as a VideoAdState.
    single { app.rewardad.video.VideoAdState(get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    single {
        app.home.HomeViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get<app.rewardad.video.VideoAdState>(),
            get(),
        )
    }
    single { app.flow8.HomeContentRepository(get(), get(), get()) }
    // The root navigator (MainActivityDependency kind 8; DefinitionFactory2's else kind), each
    // collaborator the binding at the type the built AppNavigator takes. Its `presenter` is the DI's
    // ScreenPresenter, the navigator itself (a self-reference the DI's resolution would not end):
    // the built class takes it nullable and keeps nothing of it, so it is handed none. Its scope
    // works on the main dispatcher (the DI's ui dispatcher). The DI builds the state binder with it
    // (it hands the binder in): the binder follows the deep-link launcher's events and the artist
    // repository's readiness into this navigator from then on (ModuleDefinitions' else kind, on the
    // background dispatcher).
    single<app.screen.ScreenPresenter> {
        app.screen.AppNavigator(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            null,
            get(),
            get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            CoroutineScope(SupervisorJob() + Dispatchers.Main),
        ).also { navigator ->
            // The binder takes the deep-link launcher, which takes this navigator: it is made on the
            // main thread's next turn, once the navigator is bound (made here, it would make another);
            // so is the subscription-expiry check, which takes it.
            val koinScope = this
            CoroutineScope(Dispatchers.Main).launch {
                navigator.screenHolder = app.screen.StateBinder(koinScope.get(), navigator, koinScope.get(), Dispatchers.Default)
                koinScope.get<app.billing.SubscriptionExpiredHandler>()
            }
        }
    }
    // The subscription-expiry check (ServiceDefinitions), watching the store's purchases from when
    // the navigator it shows the subscription-expired screen on is made (above), on the io dispatcher.
    single { app.billing.SubscriptionExpiredHandler(get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO)) }

    // The feed's stream (SingleDefinitionFactory kind 10): StreamSourceImpl over the built
    // ViewModelState (kind 11, on the io dispatcher) and the media map, whose ready flag gates each
    // of its streams; the DI hands StreamSourceImpl the MediaImageRepository (DefinitionDispatcher3
    // kind 27) where it reads a NotificationService. The repository's configuration holder stands in
    // the DI's MediaMapper slot (no configuration until one is published); its size resolver is the
    // DI's SearchRepository (RepositoryDefinitions kind 19). ViewModelState's
    // network.DatabaseHelper and the synced content (sync.SyncEngine, which the repository reads
    // too) come from the content session's bindings, the repository's app.download2.NotificationStore
    // from the downloads'; its media-map store reads the map that store last loaded.
    single<app.feed.mapping.ContentMapper> { object : app.feed.mapping.ContentMapper {} }
    single {
        app.feed.mapping.ViewModelState(get(), get(), get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO))
    }
    single { mediaimage.MediaMapConfigProvider() }
    single {
        mediaimage.MediaImageRepository(get(), get(), mediaimage.MediaMapStore(get(), get(), get()), get(), get(), get(), get(), get())
    } bind mediaimage.MediaMapRepository::class
    single<app.feed.mapping.StreamSource> {
        app.feed.mapping.StreamSourceImpl(get<app.feed.mapping.ViewModelState>(), get<mediaimage.MediaImageRepository>(), get())
    }


    // The artist chain's bindings. The reward-ad dashboard (DefinitionFactory2 hands it to the
    // view-model factory and QueueManager): its flows run on the background dispatcher.
    single { dashboard.DashboardViewModel(get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    // The artist screen's view model's two collaborators the factory hands it that nothing bound
    // yet (the factory's ArtistListBuilder and its recent-artists store, over the stored settings).
    single { app.artist2.ArtistListBuilder(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single<app.recent.RecentArtistsStore> { app.recent.RecentArtistsStoreImpl(get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }

    // The content session and its endpoint downloads (DefinitionFactory kinds 14, 16;
    // SingleDefinitionFactory 4, 15, 26-28 and its else kind): the session over the cached endpoints,
    // its registry over the endpoint repository, which downloads through the URL downloader and
    // decrypts with the ad-session controller's key (the served key document, decoded by its key
    // steps, `Caches`: DefinitionFactory kind 17), and the feed's
    // DatabaseHelper, the content repository reading the session's page URL through the ktor client
    // (sent to the machine `telmeto.services.url` names, when set).
    single { sync.SyncEngine() }
    single<app.remote.ConfigReader> { app.remote.NoOpSessionCallback() }
    single<source.PreferencesRepository> { source.ResourceProviderImpl() }
    single { crypto.AesGcmDecryptor() }
    single<app.download.ContextHolder> {
        app.download.UrlDownloader(
            CoroutineScope(SupervisorJob() + Dispatchers.IO),
            get(),
            app.context2.ContextHolder(androidContext()),
            app.flow3.FlowSource(CoroutineScope(SupervisorJob() + Dispatchers.IO), Dispatchers.IO),
        )
    }
    single { app.state4.Caches() }
    single { app.remote.AdSessionController(get(), get(), get(), get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    single { app.remote.EndpointRepository(get(), get(), get(), get()) }
    single { app.remote.session.SessionRegistry(get(), get(), get()) }
    single { app.remote.session.SessionState(get()) }
    single {
        app.remote.session.Session(get(), get(), get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO))
    } bind app.remote.session.ContentRepository::class
    single { io.ktor.client.HttpClient(io.ktor.client.engine.okhttp.OkHttp) { install(network.ServiceHost) } }
    single<network.DatabaseHelper> { network.NetworkContentRepository(get(), get()) }

    // The URL-downloading content repository (SingleDefinitionFactory 16) and the caching one over
    // it (14), each as its own class.
    single { network.DatabaseSchema(get(), get(), get()) }
    single { network.DatabaseMigrator(get<network.DatabaseSchema>()) }
    // The session's media map downloader (SingleDefinitionFactory 20, 21) and the DI's wrapper over
    // it (18), the NotificationStore the media map repository reads, keeping the map last loaded.
    single { app.download2.NotificationFormatter(get()) }
    single { app.download2.NetworkContentDownloader(get(), get(), get()) }
    single { app.download2.NotificationChannels(get<app.download2.NetworkContentDownloader>()) } bind app.download2.NotificationStore::class
    // The settings (search tree) repository over the session's endpoints (BooleanConfigContinuation4
    // 3, 4).
    single { app.settings.CacheStore(get()) }
    single { app.settings.SettingsRepository(get<app.settings.CacheStore>(), get(), get()) } bind app.settings.SettingsSource::class

    // The view-model factory (DefinitionFactory2 kinds 8, 10, 11, 13) and what it takes that nothing
    // bound yet: the error screens' view factory (BooleanConfigContinuation4 kind 18), the paywall's
    // content builder (DefinitionFactory kind 13), and the settings listener over the DI's one
    // settings backend. Its licence repository is the bound one, its UI state the app's `UiState`.
    single { app.reward.error.ErrorViewFactory(get(), get(), get(), get(), get(), get()) }
    single { app.paywall.PaywallContentBuilder(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { app.settings6.FlowSettingsListener(app.settings6.AllSettings(listOf(get())), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    // The search results' source (BooleanConfigContinuation4 kinds 1/2): the DI's TrackingRepository
    // over the search flow config (the built PagingLoaderKt), the strings, the view sizer and the io
    // dispatcher; the lifecycle it takes and keeps nothing of is a marker nothing implements.
    single<app.flow2.FlowMarker> {
        app.flow2.TrackingRepository(
            app.flow2.FlowConfig(get<app.flow14.FlowProvider>() as app.flow14.ConfigRepository, get(), app.searchconfig.SearchConfig()),
            app.flow2.AppRepository(get<app.resolution.Network2>()),
            object : app.flow2.ViewLifecycle {},
            app.flow8.StateHolder(get()),
            CoroutineScope(SupervisorJob() + Dispatchers.IO),
        )
    }
    // The home and profile view models' ProfileImageManager: the DI's ArtworkSource, the one profile
    // ArtworkLoader.
    single<app.artwork.ProfileImageManager> { get<app.artwork.ArtworkSource>() as app.artwork.ArtworkLoader }
    single { app.viewmodel2.ViewModelGuard() }
    // The collection screen's download scheduler (SingleDefinitions3) and the licence screen's source over the
    // DI's attributions provider (ProviderFactory kind 15, the catalogue's licences by name).
    single { app.wallpaper.download.WallpaperDownloadScheduler(androidContext()) }
    // The file store its worker downloads from (SingleDefinitions2 kind 15): Storage, its operations retried for 30 seconds.
    single<app.download.ContentSource> {
        app.download.StorageDataSource().also { com.google.firebase.storage.FirebaseStorage.getInstance().maxOperationRetryTimeMillis = 30_000L }
    }
    single { app.licenses.LicenseSource(app.image3.ProviderFactory(15)) }
    // The factory's collaborators that nothing bound yet (DefinitionFactory2 kind 10): the composed
    // screens' and the feed's dependency bundles, the playlist editor (kind 26) over the wallpaper
    // states' second factory, and the settings sync source, the profile sync manager.
    single { app.flows.ConfigBundle(get(), get(), get(), get(), get()) }
    single { app.feed.state.FeedDependencies(get(), get(), get(), get()) }
    single { app.wallpaper3.WallpaperStateFactory2(get(), get(), get(), get()) }
    single { app.wallpaper3.PlaylistEditor(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single<app.lookup.SyncSource> { get<app.lookup.ProfileSyncManager>() }
    // Its two lazy providers (kind 10 resolves them under primaryLazy and secondaryLazy, which no module
    // of the tree registers): the feature component's two lazy values of those names (its curated entry,
    // its merged flow), handed out on get(). The factory reads neither. The component is ServiceDefinition
    // kind 26's, which no module of the tree registers.
    single { app.di3.ServiceDefinition(26)(this, it) as app.feature.FeatureComponent }
    single<app.provider.LazyProvider>(qualifier.Qualifiers.primaryLazy) {
        app.provider.LazyProvider { get<app.feature.FeatureComponent>().primaryLazy.value }
    }
    single<app.provider.LazyProvider>(qualifier.Qualifiers.secondaryLazy) {
        app.provider.LazyProvider { get<app.feature.FeatureComponent>().secondaryLazy.value }
    }
    single {
        app.viewmodel2.ViewModelFactoryCommon(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get<app.artwork.ArtworkSource>(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get<app.flow.session.ConnectivityMonitor>() as app.flow.session.NetworkStateMonitor,
            get(), get(), get(), get(), get(qualifier.Qualifiers.primaryLazy), get(qualifier.Qualifiers.secondaryLazy), get(),
            get<alert.AppConfigState>() as app.ui.state.UiState, get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
    single { app.viewmodel2.DelegatingViewModelFactory(get(), get()) }

    // The root navigator takes this factory, and the factory takes the start-up view model (BucketFlow),
    // which takes the navigator: the navigator gets the delegating factory made on its first request.
    single<app.bucket.viewmodel.ComponentFactory2> {
        val koinScope = this
        val factory = lazy { koinScope.get<app.viewmodel2.DelegatingViewModelFactory>() }
        app.bucket.viewmodel.ComponentFactory2 { modelClass, param, producer -> factory.value.create(modelClass, param, producer) }
    }

    // The reward-ad component the purchase view model reads the current ad from (the first commit's
    // ModuleLambda: AbstractAdComponent is the Controller, SingleDefinitionFactory2 kinds 0 and 1) over
    // the ad presenter, whose members nobody reads (ads load nothing, so it presents nothing), and the
    // ad availability, the NavigatorBackHandler bound beside it there.
    single { app.nav.NavigatorBackHandler(get()) }
    single { app.nav.Controller(object : app.rewardad.AdPresenter {}, get<app.nav.NavigatorBackHandler>()) }
    single<app.rewardad.AbstractAdComponent> { get<app.nav.Controller>() }

    // The wallpaper showcase's collaborators the view-model factory hands it (its first-commit
    // branch): the share sheet, the wallpaper status
    // controller over the photo-status store (checked while the app is in the foreground), the
    // showcase's dependencies and the bottom-sheet registry it registers in.
    single { app.share.ShareSheet(androidContext()) }
    single<app.lifecycle.VisibilityTracker> {
        val appState = get<AppStateHolder>()
        object : app.lifecycle.VisibilityTracker { override fun isVisible() = appState.foregroundFlow }
    }
    // One in-memory photo-status cache (the DI's single), under both the status store and the repository.
    single { data.wallpaper.InMemoryStatusCache() }
    single { data.wallpaper.PhotoStatusStoreImpl(get<data.wallpaper.InMemoryStatusCache>(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) } bind data.wallpaper.PhotoStatusStore::class
    single { app.systemphoto.SystemPhotoStatusChecker(androidContext(), get()) }
    single { data.wallpaper.WallpaperStatusController(get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    single {
        app.showcase2.WallpaperDependencies(
            get(), get(), get(), get(), get(), get(), get(), get<app.screen.ScreenPresenter>(), get(), get(), get(), get(),
            app.flow2.AppRepository(get<app.resolution.Network2>()), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
    }
    // The sheet providers' registry, one for the showcases that register in it and the navigator that
    // opens a sheet from its last (the DI hands the same `Factory` to both: the navigator's bottom-sheet holder).
    single { app.factory.BottomSheetViewStateProviderRegistry() }

    // The navigation graph's collaborators (app/feed/NavHostLambda.kt, built by the window's host):
    // the screens' view-model factory over the DI's ComponentFactory2 (DefinitionFactory2 kind 14),
    // the route registry over the window's bar state, the theme and the main dispatcher
    // (DefinitionFactory kind 21, there `NavigationController`), the bar state the window's frame
    // follows, and the render the screens draw with: the default setup `Render`'s companion
    // builds, drawing in this window, its blur hashes decoded by the DI's `BlurHashDecoder`
    // (SingleDefinitions2 kind 18, over the bitmap cache, which keeps neither argument).
    single<app.ui.windowing.WindowStateHolderApi> { app.ui.windowing.MutableWindowState(get()) }
    single { app.viewmodel2.StateViewModelFactory(get()) }
    single { app.navigation.ScreenControllerRegistry(get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Main)) }
    single {
        app.render.Render(
            app.render.RenderConfig.Default,
            app.image.loading.DefaultTokenProvider,
            app.image.cache.ImageMemoryCacheKeyManager,
            imagehash.BlurHashDecoder(app.bitmapcache.ValueMap(null, null)),
            app.imagehost.NoOpHost.INSTANCE,
            app.feed.render.DefaultViewRenderer,
            app.feed.render.DefaultViewAlignmentMapper,
            app.render.NullViewSpec,
            app.feed.render.StandardViewSpec,
            app.image.provider.DefaultImageProviderFactory.INSTANCE,
            get(),
            app.alert.DefaultAlertManager,
            app.typeface.DefaultTypefaceRepository,
            app.shape.DefaultShapes.Mapper,
            app.shape.DefaultShapes.Clipper,
            app.feed.render.UiKitFactory,
        )
    }

    // The wallpaper screen's view model (DefinitionFactory2 kind 22) and what it takes that nothing
    // bound yet, each the built class standing at the type the view model names: the downloads'
    // data by id and size, the photo-status repository over the in-memory cache, the system
    // wallpaper's monitor and the current-wallpaper manager over the stored settings, the download
    // engine (ServiceDefinitions: the URL downloader, the media map, the timestamp recorder over this
    // session's download events, the gallery saver made on first use), the applier, the reward-ad
    // counts and stored files (QueueManager, SingleDefinitionFactory2 kind 13), the dispatcher
    // marker and the wallpaper states' factory.
    single { app.wallpaper.cache.WallpaperBitmapCache() }
    single { data.wallpaper.PhotoStatusRepositoryDefault(get(), get<data.wallpaper.InMemoryStatusCache>(), CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    single { app.photo.repository.PhotoRepositories(get<data.wallpaper.PhotoStatusRepositoryDefault>()) }
    single<app.wallpaper.WallpaperStateSource> {
        app.wallpaper2.WallpaperMonitor(app.wallpaper2.WallpaperController(androidContext(), app.settings7.Logger(6, "WallpaperController", false)))
    }
    // Hooked into the app's activity callbacks (SingleDefinitions3 kind 17), so the system ids are read again as an activity comes back.
    single<app.wallpaper4.CurrentWallpaperRepository> {
        app.wallpaper4.CurrentWallpaperManager(get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO), CoroutineScope(SupervisorJob() + Dispatchers.Main))
            .also { app.lifecycle.ActivityLifecycleForwarder(androidContext() as Application, app.wallpaper4.WallpaperActivityCallbacks(it, 0)) }
    }
    single<wallpaper.download.DownloadEventStore> { wallpaper.download.LocalDownloadEvents() }
    // The DI's backend client (app.api): it has no members, and nothing built reads one.
    single<app.api.ApiClient> { object : app.api.ApiClient {} }
    single { wallpaper.download.WallpaperTimestampRecorder(get(), get()) }
    single { app.download.WallpaperDownloadManager(get(), get<app.download.WallpaperDownloader>(), CoroutineScope(SupervisorJob() + Dispatchers.IO)) } bind app.download.Downloader::class
    single<app.wallpaper5.WallpaperHandler> {
        app.wallpaper5.WallpaperSaver(androidContext(), get(), get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO))
    }
    single {
        val koinScope = this
        wallpaper.download.WallpaperDownloader(
            get<app.download.WallpaperDownloadManager>(), get(), get(), get(), get(),
            { koinScope.get<app.wallpaper5.WallpaperHandler>() }, Dispatchers.Main, Dispatchers.IO,
        )
    }
    single {
        app.wallpaper.download2.WallpaperDownloader(
            get(), get(), get(), get(), app.device.DeviceEnvironment(androidContext(), get<CurrentActivityProvider>()), get(),
            CoroutineScope(SupervisorJob() + Dispatchers.IO),
        )
    }
    single { dashboard.QueueManager(get(), app.settings3.JobQueue(), CoroutineScope(SupervisorJob() + Dispatchers.Main), get()) } bind app.files.FileStore::class
    single<app.dispatch.DispatcherProvider> { object : app.dispatch.DispatcherProvider {} }
    single { app.wallpaper3.WallpaperStateFactory(get(), get(), get(), get()) }
    single {
        app.wallpaper3.WallpaperViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }

    // The first-run sign-in view model's collaborators (the factory's `app.signin2.SignInViewModel`
    // branch): the app state over the theme state and the account, the account syncer as the account
    // repository, sign-in manager and status (signed out until a sign-in succeeds), the sign-in
    // driver as the validator and its Google step handler as the sign-in repository, the navigation
    // store as the history, the first-run screens' shared sign-in view model, and the purchases and
    // ads (unpaid; ads load nothing).
    single<appstate.AppStateManager> { appstate.AppStateManagerImpl(get(), get()) }
    single<account.AccountRepository> { get<UserProfileSyncer>() }
    single<auth.AuthManager> { get<UserProfileSyncer>() }
    single<auth.AuthStatusProvider> { get<UserProfileSyncer>() }
    single<auth.AuthValidator> { get<AnalyticsTracker>() }
    single<auth.AuthRepository> { get<AnalyticsTracker>().stepHandler as auth.AuthRepository }
    single<navigation.NavigationHistory> { get<navigation.NavigationStore>() as navigation.NavigationStoreImpl }
    single { session.SharedSignInViewModel() }
    single<billing.BillingRepository> { billing.BillingRepositoryImpl() }
    single<ads.AdManager> { ads.AdManagerImpl() }
    // The full-screen ads' presentation (nothing in the tree makes it): over the DI's interstitial and app-open loaders.
    single { dashboard.PresentationManager(get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Main)) }
}
