/*
 * Maps an integer kind to one object for a Koin scope. invoke matches kind, and each branch either
 * constructs a class from values obtained through scope.a, returns an object declaration as is, or
 * passes on what scope.a yields for a single class. Because the class implements Function2<Scope,
 * ParametersHolder, Any?>, one instance per kind can serve as a definition lambda; params is never
 * read. Branches depend on types that other branches build. For example, ChannelHolder feeds kinds
 * 8 and 16, Caches feeds 16 and PaywallButtons feeds 13, so those providers must be reachable from
 * the same scope.
 */
package app.di3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import account.AccountManager
import app.remote.AdSessionController
import app.remote.ConfigReader
import app.remote.EndpointRepository
import analytics.NullAnalytics
import app.timer.ApiClient
import app.store.StoreLauncher
import app.download.ContextHolder as AppSettings
import app.flow8.ArtistRepository
import app.license2.LicenseRepository as AuthProvider
import bitmaps.BitmapCache
import app.state4.Caches
import app.artists.ArtistsCatalog
import tracking.Client
import tracking.Database
import app.flows.ConfigBundle
import app.flow.session.ChannelHolder
import app.flow.session.ConnectivityMonitor
import app.flow.session.SessionState
import content.ContentIdResolver
import app.wallpaper4.CurrentWallpaperRepository
import cursors.Cursor2
import crypto.AesGcmDecryptor
import app.settings4.DeviceInfo
import devices.DeviceRepository
import downloads.DownloadManager
import app.flow3.EventBus
import feed.FeedStateHolder
import feedrenderer.FeedRenderer
import kotlinx.coroutines.CoroutineScope as E_2
import flags.DebugMenu
import flags.FeatureFlags
import app.flags.FlagSource
import action.image.bucket.StateFlows
import host.HostPresenter
import icons.IconLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.icon2.ImageLoader
import app.settings3.JobQueue
import locale.LocaleProvider
import mediaimage.MediaImageRepository
import mediasync.MediaSync
import navigation.NavigationController
import app.navigation2.NavigationLogger as NavigationState
import app.resolution.Network2
import app.permission.Notifier
import app.paywall.PaywallContentBuilder
import app.paywall.ui.PaywallButtons
import persistence.PersistentSettings
import app.identity.PreferenceStore as SettingsBackend
import app.datastore.Pipeline
import app.settings8.PlayerSnapshot
import power.Power
import source.PreferencesRepository
import app.screen.ScreenPresenter
import app.rewardad.process.ProcessInfo
import app.profile2.ProfileStateHolder
import app.lookup.ProfileSyncManager
import qualifiers.Qualifiers
import reports.ReportSender
import app.accountsync.Repository
import app.resource.ResourceRef
import app.identity.SettingsSchema
import app.artist.ArtistViewStateMapper
import app.artist.Config
import app.artist.LayoutMetrics
import app.artist.ScreenComposer
import app.artist.ScreenRegistry
import app.artist.WallpaperViewStateMapper
import app.imagespec.ImageSpecFactory as Crypto
import app.bucket.flow.SessionStateSource as SessionProvider
import app.bucket.flow.SessionStateHolder
import app.bucket.flow.SettingsViewModel
import app.debug.SettingsItemFactory
import app.screen2.SettingsRegistry
import app.settings5.PackageNameHolder
import app.settings5.SettingsSource
import app.adapt.SuspendingStore
import system.SystemInfo
import app.artist.AnalyticsTracker as Telemetry
import app.text.TextFormatter
import theme.ThemeState
import app.theme.ThemeChecker as ThemeConfig
import kotlin.time.TimeSource
import toast.ToastPresenter
import uistate.ScreenState
import app.ui.state.UiState
import upload.Uploader
import app.remote.session.Session
import app.feed.mapping.ViewModelState
import wallpapercache.WallpaperCache
import app.wallpaper6.WallpaperFlowProvider
import data.wallpaper.WallpaperStatusController
import wallpapersetup.WallpaperSetup
import app.wallpaper3.WallpaperStateFactory3
import app.ui.windowing.WindowStateHolderApi

/** Singleton definitions; [kind] selects which instance is built. */
class DefinitionFactory(private val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Arguments are evaluated left to right, so within a branch the scope.a calls run in the order
     * written and all finish before the constructor runs. If one throws, no instance is built. The
     * result is typed Any?, so callers cast it to the type they expect.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        // Kinds 0 and 1 share the current scope and differ only in the integer passed to
        // ScopedDefinition.
        0 -> ScopedDefinition(scope, 12)
        1 -> ScopedDefinition(scope, 13)
        // The type argument is FlagSource while the class argument is FeatureFlags, which kind 5
        // constructs. The two must stay assignable, or the result will not match what callers
        // expect.
        2 -> scope.a<FlagSource>(null, FeatureFlags::class, null)
        3 -> UiState()
        // The CoroutineScope argument is the one requested with Qualifiers.ioQualifier; every
        // other argument here is requested without a qualifier.
        4 -> DebugMenu(
            scope.a<ReportSender>(null, ReportSender::class, null),
            scope.a<DeviceRepository>(null, DeviceRepository::class, null),
            scope.a<DeviceInfo>(null, DeviceInfo::class, null),
            scope.a<WallpaperFlowProvider>(null, WallpaperFlowProvider::class, null),
            scope.a<ContentIdResolver>(null, ContentIdResolver::class, null),
            scope.a<PlayerSnapshot>(null, PlayerSnapshot::class, null),
            scope.a<PackageNameHolder>(null, PackageNameHolder::class, null),
            scope.a<ToastPresenter>(null, ToastPresenter::class, null),
            scope.a<ProcessInfo>(null, ProcessInfo::class, null),
            scope.a<ResourceRef>(null, ResourceRef::class, null),
            scope.a<E_2>(null, E_2::class, Qualifiers.ioQualifier)
        )
        5 -> {
            // A fresh FeatureFlags is created each time this branch runs, and only it is returned.
            val flags = FeatureFlags()
            MutableStateFlow(false)
            MutableStateFlow(null)
            MutableStateFlow(null)
            flags
        }
        // PaywallButtons is also requested by kind 13, so changing its constructor here affects
        // what that branch receives.
        6 -> PaywallButtons(
            scope.a<LayoutMetrics>(null, LayoutMetrics::class, null),
            scope.a<ScreenRegistry>(null, ScreenRegistry::class, null),
            scope.a<ArtistViewStateMapper>(null, ArtistViewStateMapper::class, null),
            scope.a<SettingsRegistry>(null, SettingsRegistry::class, null),
            scope.a<Uploader>(null, Uploader::class, null),
            scope.a<Network2>(null, Network2::class, null)
        )
        // ChannelHolder takes no arguments, and kinds 8 and 16 both request it, so this one type
        // links the settings view model and the ad session controller.
        7 -> ChannelHolder()
        // Unlike the other branches, several arguments are members of other objects rather than
        // the objects themselves: status, stateFlow, sharedState.value, mediaMapState.value and
        // the delegate field's value. Each is read once, when this branch runs. The two casts to
        // StateFlow<*> throw ClassCastException if the held value is not a StateFlow, which stops
        // the build. Two CoroutineScope values are passed, the io-qualified one before the
        // main-qualified one, and that order must match the constructor.
        8 -> SettingsViewModel(
            scope.a<ApiClient>(null, ApiClient::class, null),
            scope.a<ConnectivityMonitor>(null, ConnectivityMonitor::class, null),
            scope.a<Telemetry>(null, Telemetry::class, null),
            scope.a<SessionState>(null, SessionState::class, null),
            scope.a<SessionProvider>(null, SessionProvider::class, null),
            scope.a<AdSessionController>(null, AdSessionController::class, null).status,
            scope.a<Session>(null, Session::class, null).stateFlow,
            scope.a<ViewModelState>(null, ViewModelState::class, null).sharedState.value as StateFlow<*>,
            scope.a<MediaImageRepository>(null, MediaImageRepository::class, null).mediaMapState.value,
            scope.a<ProfileSyncManager>(null, ProfileSyncManager::class, null).`_stateFlow$delegate`.value as StateFlow<*>,
            scope.a<ChannelHolder>(null, ChannelHolder::class, null),
            scope.a<NavigationState>(null, NavigationState::class, null),
            scope.a<ScreenPresenter>(null, ScreenPresenter::class, null),
            scope.a<E_2>(null, E_2::class, Qualifiers.ioQualifier),
            scope.a<E_2>(null, E_2::class, Qualifiers.mainQualifier)
        )
        // BitmapCache is referenced without a call, so it is an object or companion, and every
        // call returns that same instance. Kind 18 and the else branch work the same way, and the
        // else branch also covers any kind outside 0 to 28, including negatives.
        9 -> BitmapCache
        // The type argument is SessionProvider while the class argument is SessionStateHolder, the
        // class kind 11 builds. The two must stay assignable.
        10 -> scope.a<SessionProvider>(null, SessionStateHolder::class, null)
        11 -> SessionStateHolder(
            scope.a<SuspendingStore>(null, SuspendingStore::class, null),
            scope.a<E_2>(null, E_2::class, Qualifiers.ioQualifier)
        )
        // Only the main-qualified CoroutineScope is passed here, while kind 11 takes the
        // io-qualified one.
        12 -> ProfileStateHolder(
            scope.a<PlayerSnapshot>(null, PlayerSnapshot::class, null),
            scope.a<ScreenPresenter>(null, ScreenPresenter::class, null),
            scope.a<AccountManager>(null, AccountManager::class, null),
            scope.a<Repository>(null, Repository::class, null),
            scope.a<E_2>(null, E_2::class, Qualifiers.mainQualifier)
        )
        // Takes ten arguments, among them PaywallButtons from kind 6 and ThemeState from kind 28,
        // so both of those types must be obtainable from the scope before this branch can finish.
        13 -> PaywallContentBuilder(
            scope.a<Config>(null, Config::class, null),
            scope.a<ScreenRegistry>(null, ScreenRegistry::class, null),
            scope.a<LayoutMetrics>(null, LayoutMetrics::class, null),
            scope.a<Crypto>(null, Crypto::class, null),
            scope.a<SettingsRegistry>(null, SettingsRegistry::class, null),
            scope.a<PaywallButtons>(null, PaywallButtons::class, null),
            scope.a<Network2>(null, Network2::class, null),
            scope.a<Uploader>(null, Uploader::class, null),
            scope.a<Client>(null, Client::class, null),
            scope.a<ThemeState>(null, ThemeState::class, null)
        )
        // AdSessionController, built by kind 16, is passed whole here, while kind 8 passes only
        // its status.
        14 -> EndpointRepository(
            scope.a<AdSessionController>(null, AdSessionController::class, null),
            scope.a<AppSettings>(null, AppSettings::class, null),
            scope.a<AesGcmDecryptor>(null, AesGcmDecryptor::class, null),
            scope.a<PreferencesRepository>(null, PreferencesRepository::class, null)
        )
        15 -> PersistentSettings(
            scope.a<SettingsBackend>(null, SettingsBackend::class, null),
            scope.a<EventBus>(null, EventBus::class, null)
        )
        // Requests Caches and ChannelHolder, which kinds 17 and 7 build without arguments, plus
        // the io-qualified CoroutineScope.
        16 -> AdSessionController(
            scope.a<Caches>(null, Caches::class, null),
            scope.a<ConfigReader>(null, ConfigReader::class, null),
            scope.a<SessionState>(null, SessionState::class, null),
            scope.a<AppSettings>(null, AppSettings::class, null),
            scope.a<ChannelHolder>(null, ChannelHolder::class, null),
            scope.a<PreferencesRepository>(null, PreferencesRepository::class, null),
            scope.a<E_2>(null, E_2::class, Qualifiers.ioQualifier)
        )
        17 -> Caches()
        18 -> NullAnalytics
        19 -> TextFormatter()
        // Thirteen arguments in fixed constructor order, each requested without a qualifier; a
        // reorder on either side must be mirrored on the other.
        20 -> WallpaperSetup(
            scope.a<DownloadManager>(null, DownloadManager::class, null),
            scope.a<ScreenPresenter>(null, ScreenPresenter::class, null),
            scope.a<ArtistRepository>(null, ArtistRepository::class, null),
            scope.a<AuthProvider>(null, AuthProvider::class, null),
            scope.a<WallpaperCache>(null, WallpaperCache::class, null),
            scope.a<WallpaperStatusController>(null, WallpaperStatusController::class, null),
            scope.a<CurrentWallpaperRepository>(null, CurrentWallpaperRepository::class, null),
            scope.a<DeviceRepository>(null, DeviceRepository::class, null),
            scope.a<Notifier>(null, Notifier::class, null),
            scope.a<SystemInfo>(null, SystemInfo::class, null),
            scope.a<WallpaperStateFactory3>(null, WallpaperStateFactory3::class, null),
            scope.a<ConnectivityMonitor>(null, ConnectivityMonitor::class, null),
            scope.a<SettingsSource>(null, SettingsSource::class, null)
        )
        21 -> NavigationController(
            scope.a<WindowStateHolderApi>(null, WindowStateHolderApi::class, null),
            scope.a<ThemeState>(null, ThemeState::class, null),
            scope.a<E_2>(null, E_2::class, Qualifiers.mainQualifier)
        )
        22 -> {
            // Dependencies are resolved but not passed on to the instance.
            scope.a<ReportSender>(null, ReportSender::class, null)
            scope.a<FlagSource>(null, FlagSource::class, null)
            scope.a<TimeSource>(null, TimeSource::class, null)
            scope.a<StoreLauncher>(null, StoreLauncher::class, null)
            scope.a<NavigationState>(null, NavigationState::class, null)
            scope.a<Pipeline>(null, Pipeline::class, null)
            scope.a<E_2>(null, E_2::class, Qualifiers.mainQualifier)
            MediaSync(0)
        }
        // ScreenPresenter is wrapped in lazy, so its scope.a call runs on the first read of the
        // Lazy rather than while this branch runs. The lambda keeps a reference to scope until
        // then. Every other argument is obtained immediately.
        23 -> SettingsItemFactory(
            scope.a<SettingsSource>(null, SettingsSource::class, null),
            lazy { scope.a<ScreenPresenter>(null, ScreenPresenter::class, null) },
            scope.a<DeviceInfo>(null, DeviceInfo::class, null),
            scope.a<Network2>(null, Network2::class, null),
            scope.a<Config>(null, Config::class, null),
            scope.a<ScreenRegistry>(null, ScreenRegistry::class, null),
            scope.a<Uploader>(null, Uploader::class, null),
            scope.a<AuthProvider>(null, AuthProvider::class, null),
            scope.a<ScreenState>(null, ScreenState::class, null),
            scope.a<ThemeState>(null, ThemeState::class, null),
            scope.a<ImageLoader>(null, ImageLoader::class, null),
            scope.a<IconLoader>(null, IconLoader::class, null),
            scope.a<Database>(null, Database::class, null),
            scope.a<SystemInfo>(null, SystemInfo::class, null),
            scope.a<LocaleProvider>(null, LocaleProvider::class, null),
            scope.a<JobQueue>(null, JobQueue::class, null),
            scope.a<Notifier>(null, Notifier::class, null),
            scope.a<Power>(null, Power::class, null),
            scope.a<HostPresenter>(null, HostPresenter::class, null),
            scope.a<StateFlows>(null, StateFlows::class, null),
            scope.a<SettingsRegistry>(null, SettingsRegistry::class, null),
            scope.a<LayoutMetrics>(null, LayoutMetrics::class, null),
            scope.a<ArtistsCatalog>(null, ArtistsCatalog::class, null),
            scope.a<E_2>(null, E_2::class, Qualifiers.mainQualifier)
        )
        // Uploader is built with no arguments and is requested by kinds 6, 13 and 23.
        24 -> Uploader()
        // ConfigBundle and FeedStateHolder take the same first four arguments in the same order.
        // ConfigBundle adds Pipeline, which kind 22 also requests.
        25 -> ConfigBundle(
            scope.a<ScreenComposer>(null, ScreenComposer::class, null),
            scope.a<WallpaperViewStateMapper>(null, WallpaperViewStateMapper::class, null),
            scope.a<Config>(null, Config::class, null),
            scope.a<Cursor2>(null, Cursor2::class, null),
            scope.a<Pipeline>(null, Pipeline::class, null)
        )
        26 -> FeedStateHolder(
            scope.a<ScreenComposer>(null, ScreenComposer::class, null),
            scope.a<WallpaperViewStateMapper>(null, WallpaperViewStateMapper::class, null),
            scope.a<Config>(null, Config::class, null),
            scope.a<Cursor2>(null, Cursor2::class, null)
        )
        // The type argument is SettingsBackend, an alias of PreferenceStore, while the class
        // argument is SettingsSchema. Like kinds 2 and 10, this pairs one type with another class,
        // so the two must stay assignable.
        27 -> scope.a<SettingsBackend>(null, SettingsSchema::class, null)
        // Uses the main-qualified CoroutineScope, as do kinds 8, 12, 21, 22 and 23. ThemeState
        // itself is requested by kinds 13, 21 and 23, so its constructor arguments must remain
        // obtainable from the scope.
        28 -> ThemeState(
            scope.a<ThemeConfig>(null, ThemeConfig::class, null),
            scope.a<DeviceInfo>(null, DeviceInfo::class, null),
            scope.a<Network2>(null, Network2::class, null),
            scope.a<SettingsSource>(null, SettingsSource::class, null),
            scope.a<E_2>(null, E_2::class, Qualifiers.mainQualifier)
        )
        else -> FeedRenderer
    }
}
