/*
 * Supplies one-argument blocks, each fixed by its constructor index, that register Koin
 * singletons, map wrapped values to strings or raw values, and configure Ktor content negotiation,
 * HTTP timeouts, JSON flags and serializer lookup. invoke switches on that index. Branches 0 to 11
 * take a Koin Module and add single definitions whose factories are instances of other definitions
 * classes, and 6 to 11 hand the work to private helpers. Branches 12 to 19 convert one value into
 * another, 20 to 22 mutate a config object, and 23 and above resolve a serializer for a KClass.
 * Because the class is a Function1, one instance can serve as the builder block of another, as
 * branch 20 builds its Json with the instance for branch 22.
 */
package app.di3

import android.app.UiModeManager
import android.app.job.JobScheduler
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.UserManager
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import app.license2.AccountRepository
import app.account.AccountSession
import app.account.AccountStore
import app.account.AccountValidator
import app.ads.AdProvider
import app.ads.AdSettings
import app.analytics.AppEventLogger
import analytics.events.FirebaseEventLogger
import analytics.events.ListEventLogger
import app.timer.ApiClient
import app.api.ApiConfig
import app.api.ApiInterceptor
import app.appopen.AppOpenAdLoader
import app.archive.ArchiveManager
import app.artist.ArtistService
import app.auth.AuthClient
import app.auth.AuthTokenStore
import app.badge.BadgeManager
import app.banner.BannerLoader
import app.banners.BannerAdLoader
import app.battery.BatteryMonitor
import app.billing.BillingConnection
import app.billing.BillingRepository
import billing.BillingApi
import app.billingapi.BillingApiConfig
import app.billingflow.BillingFlowLauncher
import app.binding.AppBinding
import app.binding.AppBindingState
import app.wallpaper.cache.WallpaperBitmapCache
import app.blur.BlurRenderer
import app.browser.Browser
import app.browser.BrowserLauncher
import app.cache.CacheManager
import app.calendar.CalendarSync
import app.category.CategoryCache
import app.category.CategoryRepository
import app.categorydb.CategoryDao
import app.cdn.CdnResolver
import app.clipboard.ClipboardHelper
import app.clock.ClockProvider
import app.content.id.CollectionId
import app.collection.CollectionManager
import app.content.id.Id
import app.collectiondb.CollectionDao
import app.collections.CollectionsCache
import app.collections.CollectionsLoader
import app.collections.CollectionsRepository
import app.collections.CollectionsStore
import app.collections.CollectionsSync
import app.color.ColorExtractor
import app.consent.ConsentManager
import app.crash.CrashReporter
import app.crashlog.CrashLogStore
import app.crop.CropTool
import app.wallpaper4.CurrentWallpaperManager
import app.wallpaper4.CurrentWallpaperRepository
import app.device.DeviceIdSource
import app.daily.DailyWallpaperService
import app.database.AppDatabase
import app.deeplink.DeepLinkHandler
import app.detail.DetailActions
import app.detail.DetailLoader
import app.detail.DetailRepository
import app.device.DeviceInfo
import app.dispatch.DispatcherProvider
import app.download.DownloadCoordinator
import app.download.DownloadNotifier
import app.download.DownloadQueue
import app.downloaddb.DownloadDao
import app.wallpaper.download.WallpaperDownloadScheduler
import app.editor.EditorService
import app.effects.EffectRenderer
import app.effects.EffectStore
import app.endpoint.CategoryEndpoint
import app.endpoint.CollectionEndpoint
import app.endpoint.FeedEndpoint
import app.endpoint.RatingEndpoint
import app.endpoint.ReportEndpoint
import app.endpoint.SearchEndpoint
import app.endpoint.TagEndpoint
import app.endpoint.UploadEndpoint
import app.endpoint.UserEndpoint
import app.endpoint.WallpaperEndpoint
import app.experiments.ExperimentRunner
import app.export.ExportService
import app.favoritedb.FavoriteDao
import app.favorites.FavoritesRepository
import telmeto.config.FeatureFlags
import app.feed.render.FeedAdapterFactory
import app.feed.render.FeedLayout
import app.feed.render.FeedPrefetcher
import app.feed.render.FeedRenderer
import app.feed.render.quote
import app.feedback.FeedbackRepository
import app.feedback.FeedbackSender
import app.fields.FieldSet
import app.filter.FilterRepository
import app.filter.FilterStore
import app.firestore.DocumentHolder
import app.firestore.NonNullValue
import app.firestoreref.FirestoreReference
import app.flags.BaseFlag
import app.base.EmptyRecord
import app.flow.ManagerFlow
import app.gallery.GalleryCache
import app.gallery.GalleryLoader
import app.gallery.GalleryRepository
import app.gradient.GradientGenerator
import app.help.HelpCenter
import app.history.HistoryCleaner
import app.history.HistoryRepository
import app.history.HistoryStore
import app.historydb.HistoryDao
import app.home.HomeFeed
import app.iap.IapClient
import app.iap.IapEvents
import app.iap.IapHistory
import app.iap.IapListener
import app.iap.IapProducts
import app.iap.IapPurchases
import app.iap.IapRestorer
import app.iap.IapStore
import app.iap.IapValidator
import app.icon2.AppIconController
import app.image.BitmapDecoder
import app.image.ImageCache
import app.image.ImageFetcher
import app.image.ImageResizer
import app.image.ImageStore
import app.imagedb.ImageDao
import app.input.InputHandler
import app.install.InstallReferrer
import app.install.InstallTracker
import app.interstitial.InterstitialAdLoader
import app.intro.IntroManager
import app.invite.InviteLinks
import app.invite.InviteRepository
import app.invite.InviteRewards
import app.invite.InviteTracker
import app.language.LanguageManager
import app.library.LibraryIndex
import app.library.LibraryLoader
import app.library.LibraryRepository
import app.library.LibraryStore
import app.license.LicenseChecker
import app.links.LinkOpener
import app.live.LiveWallpaperLoader
import app.live.LiveWallpaperPreview
import app.live.LiveWallpaperRenderer
import app.live.LiveWallpaperSettings
import app.live.LiveWallpaperStore
import app.locale.LocaleProvider
import app.location.LocationProvider
import app.lock.LockScreenManager
import app.lock.LockScreenPreview
import app.lock.LockScreenStore
import app.log.LogWriter
import app.main.MainActions
import app.main.MainEvents
import app.main.MainMenu
import app.main.MainNavigator
import app.main.MainState
import app.main.MainTabs
import app.media.MediaScanner
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter
import app.metrics.ProcessAnalytics
import app.metrics.ProcessSender
import app.metrics.SharedAnalytics
import app.migration.MigrationRunner
import app.nativeads.NativeAdLoader
import app.net.NetworkClient
import app.network.NetworkMonitor
import app.network.NetworkState
import app.notification.NotificationScheduler
import app.onboarding.OnboardingRepository
import app.palette.PaletteGenerator
import app.palette.PaletteStore
import app.parse.ResponseParser
import app.permission.PermissionInspector
import app.placeholder.FlowPlaceholder
import app.player.PlayerController
import app.player.PlayerQueue
import app.player.PlayerSession
import app.player.PlayerSettings
import app.player.PlayerState
import app.playlistdb.PlaylistDao
import app.playlistdb.PlaylistItemDao
import app.playlistdb.PlaylistLoader
import app.playlistdb.PlaylistRepository
import app.playlistdb.PlaylistStore
import app.playlistdb.PlaylistSync
import app.popular.PopularRepository
import app.prefs.PreferenceMigrator
import app.prefs.PreferenceStore
import app.preview.PreviewCache
import app.preview.PreviewLoader
import app.preview.PreviewRenderer
import app.preview.PreviewRepository
import app.preview.PreviewSettings
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import app.product.ProductPurchase
import app.profile.ProfileRepository
import billing.ProfileStore
import app.profiles.ProfileEntry
import app.promo.PromoManager
import app.purchase.PurchaseClient
import app.purchase.PurchaseHistory
import app.purchase.PurchaseRepository
import app.purchase.PurchaseStore
import app.purchase.PurchaseVerifier
import app.qualifier.AppQualifiers
import app.quality.QualitySelector
import app.querydb.QueryDao
import app.querydb.QueryHistoryDao
import app.quota.QuotaTracker
import app.random.RandomPicker
import app.rate.RateDialog
import app.rating.RatingService
import app.recent.RecentRepository
import app.remote.RemoteConfigLoader
import app.remote.RemoteConfigStore
import app.remote.RemoteDefaults
import app.remote.RemoteExperiments
import app.remote.RemoteFlags
import app.remote.RemoteMessages
import app.report.ReportService
import app.reportdb.ReportDao
import app.review.ReviewPrompt
import app.reward.RewardManager
import app.rewarded.RewardedAdLoader
import app.rewarded.RewardedAdStore
import app.saved.SavedWallpapers
import app.schedule.ScheduleNotifier
import app.schedule.SchedulePlanner
import app.schedule.ScheduleRepository
import app.schedule.ScheduleRunner
import app.schedule.ScheduleStore
import app.schedule.ScheduleTimer
import app.screen.ScreenInfo
import app.search.SearchHistory
import app.search.SearchRepository
import app.session.SessionTracker
import app.settings.SettingsActions
import app.settings.SettingsExporter
import app.settings.SettingsImporter
import app.settings.SettingsLoader
import app.settings.SettingsRepository
import app.settings.SettingsValidator
import app.settingsdb.SettingsDao
import app.share.ShareService
import app.share.ShareTargets
import app.shareinfo.ShareInfo
import app.slideshow.SlideshowRepository
import app.slideshow.SlideshowScheduler
import app.slideshow.SlideshowSettings
import app.slideshow.SlideshowStore
import app.stats.StatsCollector
import app.storage.StorageCleaner
import app.storage.StorageController
import app.storage.StorageStats
import app.story.StoryRepository
import app.subscription.SubscriptionChecker
import app.subscription.SubscriptionEvents
import app.subscription.SubscriptionOffers
import app.subscription.SubscriptionPaywall
import app.subscription.SubscriptionPrices
import app.subscription.SubscriptionRepository
import app.subscription.SubscriptionRestore
import app.subscription.SubscriptionStore
import app.subscription.SubscriptionTrial
import app.subscription.SubscriptionUpgrade
import app.sync.SyncManager
import app.tagdb.TagDao
import app.tagdb.TagLinkDao
import app.tags.TagRepository
import bk.values.StringValue
import app.text.TextFormatter
import app.theme.ThemeApplier
import app.theme.ThemeRepository
import app.theme.ThemeStore
import app.thumbnail.ThumbnailLoader
import app.timer.TimerService
import app.timer.TimerStore
import app.timer.TimerTrigger
import app.trending.TrendingLoader
import app.trending.TrendingRepository
import androidx.compose.ui.Modifier as UiModifier
import app.ui.conditional
import app.updates.UpdateChecker
import app.upload.UploadService
import app.userdb.UserDao
import app.userdb.UserSettingsDao
import app.bitmapcache.ValueMap
import app.values.ValueReader
import app.vibration.VibrationHelper
import app.video.VideoDecoder
import app.wallpaper.WallpaperApplier
import app.wallpaper2.WallpaperController
import app.wallpaperdb.WallpaperDao
import app.weather.WeatherClient
import app.weather.WeatherRepository
import app.bucket.flow.ConnectivityWidgetUpdater as WidgetUpdater
import app.work.WorkScheduler
import com.google.firebase.firestore.DocumentReference
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializerOrNull
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Module declarations, mappers and client configuration blocks, selected by [index].
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
class ModuleDefinitions2(
    private val index: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Registers the singletons for branch 6 in the given Koin Module. These cover player, gallery,
     * search, account, purchase, preview, theme, live wallpaper, slideshow, profile and remote
     * configuration types. Each factory is an instance of CoreDefinitions, DataDefinitions or
     * RepositoryDefinitions chosen by its own index, so the same number in two of those classes
     * names two unrelated factories. Returns Unit so invoke can pass the result straight back.
     */
    private fun declareCoreModule(p1: Any?): Any? {
        // The cast throws for any argument that is not a Module, null included, so nothing is
        // registered when the wrong object is passed.
        val module = p1 as Module
        // run makes the module the receiver, so single can be called without a prefix. These
        // definitions do not set createdAtStart, so Koin builds each one on its first request, and
        // the order of these lines does not decide the order of construction.
        module.run {
            // The cast is unchecked: because of erasure only the function shape is tested at
            // runtime, so a factory that returns a different type from the one named here is not
            // caught at registration. Koin stores each entry under its primary type only, with no
            // secondary bindings.
            single(definition = CoreDefinitions(27) as Definition<PlayerController>)
            single(definition = CoreDefinitions(19) as Definition<PlayerState>)
            single(definition = DataDefinitions(1) as Definition<PlayerQueue>)
            single(definition = DataDefinitions(13) as Definition<PlayerSettings>)
            single(definition = DataDefinitions(25) as Definition<PlayerSession>)
            single(definition = RepositoryDefinitions(7) as Definition<GalleryRepository>)
            single(definition = RepositoryDefinitions(19) as Definition<SearchRepository>)
            single(definition = RepositoryDefinitions(20) as Definition<SearchHistory>)
            single(definition = RepositoryDefinitions(21) as Definition<DownloadCoordinator>)
            single(definition = RepositoryDefinitions(23) as Definition<FavoritesRepository>)
            single(definition = DataDefinitions(8) as Definition<CategoryRepository>)
            single(definition = DataDefinitions(19) as Definition<CategoryCache>)
            single(definition = RepositoryDefinitions(0) as Definition<CollectionsRepository>)
            single(definition = RepositoryDefinitions(11) as Definition<TagRepository>)
            single(definition = RepositoryDefinitions(22) as Definition<RatingService>)
            single(definition = RepositoryDefinitions(24) as Definition<CollectionsSync>)
            single(definition = RepositoryDefinitions(25) as Definition<UploadService>)
            single(definition = RepositoryDefinitions(26) as Definition<AccountRepository>)
            single(definition = CoreDefinitions(17) as Definition<AccountSession>)
            single(definition = CoreDefinitions(18) as Definition<AccountStore>)
            single(definition = CoreDefinitions(20) as Definition<AccountValidator>)
            single(definition = CoreDefinitions(21) as Definition<PurchaseRepository>)
            single(definition = CoreDefinitions(22) as Definition<PurchaseVerifier>)
            single(definition = CoreDefinitions(23) as Definition<PurchaseHistory>)
            single(definition = CoreDefinitions(24) as Definition<NotificationScheduler>)
            single(definition = CoreDefinitions(25) as Definition<SyncManager>)
            single(definition = CoreDefinitions(26) as Definition<PreviewRenderer>)
            single(definition = CoreDefinitions(28) as Definition<PreviewCache>)
            single(definition = CoreDefinitions(29) as Definition<PreviewLoader>)
            single(definition = DataDefinitions(0) as Definition<PreviewRepository>)
            single(definition = DataDefinitions(2) as Definition<PreviewSettings>)
            single(definition = DataDefinitions(3) as Definition<EditorService>)
            single(definition = DataDefinitions(4) as Definition<CrashReporter>)
            // Several ManagerFlow singletons exist across the branches, and each has its own
            // AppQualifiers key. That keeps them stored under different keys, so a consumer must
            // ask with the same qualifier to get the matching flow.
            single(AppQualifiers.coreFlow, definition = DataDefinitions(5) as Definition<ManagerFlow>)
            single(AppQualifiers.coreSyncFlow, definition = DataDefinitions(6) as Definition<ManagerFlow>)
            single(definition = DataDefinitions(7) as Definition<ShareService>)
            single(definition = DataDefinitions(9) as Definition<ShareTargets>)
            single(definition = DataDefinitions(10) as Definition<AdProvider>)
            single(definition = DataDefinitions(11) as Definition<AdSettings>)
            single(definition = DataDefinitions(12) as Definition<ConsentManager>)
            single(definition = DataDefinitions(14) as Definition<ThemeRepository>)
            single(definition = DataDefinitions(15) as Definition<ThemeStore>)
            single(definition = DataDefinitions(16) as Definition<ThemeApplier>)
            single(definition = DataDefinitions(17) as Definition<HomeFeed>)
            single(definition = DataDefinitions(18) as Definition<DetailLoader>)
            single(definition = DataDefinitions(20) as Definition<DetailRepository>)
            single(definition = DataDefinitions(21) as Definition<DetailActions>)
            single(definition = DataDefinitions(22) as Definition<LibraryRepository>)
            single(definition = DataDefinitions(23) as Definition<TextFormatter>)
            single(definition = DataDefinitions(24) as Definition<ScheduleRepository>)
            single(definition = DataDefinitions(26) as Definition<LiveWallpaperRenderer>)
            single(definition = DataDefinitions(27) as Definition<LiveWallpaperStore>)
            single(definition = DataDefinitions(28) as Definition<LiveWallpaperLoader>)
            single(definition = DataDefinitions(29) as Definition<LiveWallpaperSettings>)
            single(definition = RepositoryDefinitions(1) as Definition<LiveWallpaperPreview>)
            single(definition = RepositoryDefinitions(2) as Definition<SlideshowRepository>)
            single(definition = RepositoryDefinitions(3) as Definition<SlideshowScheduler>)
            single(definition = RepositoryDefinitions(4) as Definition<ProfileRepository>)
            single(definition = RepositoryDefinitions(5) as Definition<ProfileStore>)
            single(definition = RepositoryDefinitions(6) as Definition<GalleryLoader>)
            single(definition = RepositoryDefinitions(8) as Definition<GalleryCache>)
            single(definition = RepositoryDefinitions(9) as Definition<OnboardingRepository>)
            single(definition = RepositoryDefinitions(10) as Definition<FeedbackRepository>)
            single(definition = RepositoryDefinitions(12) as Definition<FeedbackSender>)
            single(definition = RepositoryDefinitions(13) as Definition<RemoteConfigLoader>)
            single(definition = RepositoryDefinitions(14) as Definition<RemoteConfigStore>)
            single(definition = RepositoryDefinitions(15) as Definition<RemoteFlags>)
            single(definition = RepositoryDefinitions(16) as Definition<RemoteMessages>)
            single(definition = RepositoryDefinitions(17) as Definition<RemoteExperiments>)
            single(definition = RepositoryDefinitions(18) as Definition<RemoteDefaults>)
        }
        // The registrations only mutate the module, so Unit is the sole result.
        return Unit
    }

    /**
     * Branch 7 registers storage, cache, image pipeline and logging singletons plus five qualified
     * ManagerFlow entries. The factories come from SettingsDefinitions 0 to 12 and
     * RepositoryDefinitions 27 to 29, while the core module in branch 6 takes
     * RepositoryDefinitions 0 to 26.
     */
    private fun declareAuxModule(p1: Any?): Any? {
        val module = p1 as Module
        module.run {
            single(AppQualifiers.settingsFlow, definition = SettingsDefinitions(4) as Definition<ManagerFlow>)
            single(AppQualifiers.settingsSyncFlow, definition = SettingsDefinitions(11) as Definition<ManagerFlow>)
            single(AppQualifiers.settingsEventFlow, definition = SettingsDefinitions(12) as Definition<ManagerFlow>)
            // These settings flows mix factories from two classes. Lookup depends only on the type
            // and qualifier, not on which class built the factory.
            single(AppQualifiers.settingsErrorFlow, definition = RepositoryDefinitions(27) as Definition<ManagerFlow>)
            single(AppQualifiers.settingsResultFlow, definition = RepositoryDefinitions(28) as Definition<ManagerFlow>)
            single(definition = RepositoryDefinitions(29) as Definition<LogWriter>)
            single(definition = SettingsDefinitions(0) as Definition<StorageController>)
            single(definition = SettingsDefinitions(1) as Definition<StorageCleaner>)
            single(definition = SettingsDefinitions(2) as Definition<StorageStats>)
            single(definition = SettingsDefinitions(3) as Definition<CacheManager>)
            single(definition = SettingsDefinitions(5) as Definition<ImageFetcher>)
            single(definition = SettingsDefinitions(6) as Definition<BitmapDecoder>)
            single(definition = SettingsDefinitions(7) as Definition<BlurRenderer>)
            single(definition = SettingsDefinitions(8) as Definition<ImageCache>)
            single(definition = SettingsDefinitions(9) as Definition<ImageResizer>)
            single(definition = SettingsDefinitions(10) as Definition<ImageStore>)
        }
        return Unit
    }

    /**
     * Branch 8 registers platform services, executors, the main-thread Handler, the database with
     * its DAOs, and device and network state. The factories come from SettingsDefinitions 14 to 29
     * and SystemDefinitions 0 to 18.
     */
    private fun declareAndroidModule(p1: Any?): Any? {
        val module = p1 as Module
        module.run {
            single(definition = SettingsDefinitions(24) as Definition<AssetManager>)
            single(definition = SettingsDefinitions(16) as Definition<DeviceInfo>)
            single(definition = SettingsDefinitions(28) as Definition<ConnectivityManager>)
            single(definition = SystemDefinitions(4) as Definition<ClockProvider>)
            // Executor and ExecutorService are two separate entries. A request for Executor
            // resolves to this factory, not to the ExecutorService below, even though
            // ExecutorService extends Executor.
            single(definition = SystemDefinitions(6) as Definition<Executor>)
            single(definition = SystemDefinitions(7) as Definition<ExecutorService>)
            // The Handler is registered only under mainHandler, so a request for an unqualified
            // Handler does not find this entry.
            single(AppQualifiers.mainHandler, definition = SystemDefinitions(8) as Definition<Handler>)
            single(definition = SystemDefinitions(9) as Definition<WorkScheduler>)
            single(definition = SystemDefinitions(10) as Definition<JobScheduler>)
            single(definition = SystemDefinitions(11) as Definition<DispatcherProvider>)
            single(definition = SystemDefinitions(5) as Definition<LauncherApps>)
            // systemFlow is one more ManagerFlow key and must stay distinct from the flow
            // qualifiers used in the other branches.
            single(AppQualifiers.systemFlow, definition = SystemDefinitions(12) as Definition<ManagerFlow>)
            single(definition = SystemDefinitions(13) as Definition<ResponseParser>)
            single(definition = SystemDefinitions(14) as Definition<PackageManager>)
            single(definition = SystemDefinitions(15) as Definition<PermissionInspector>)
            single(definition = SystemDefinitions(16) as Definition<LocaleProvider>)
            single(definition = SystemDefinitions(17) as Definition<SensorManager>)
            single(definition = SystemDefinitions(18) as Definition<ScreenInfo>)
            single(definition = SettingsDefinitions(14) as Definition<BatteryMonitor>)
            single(definition = SettingsDefinitions(15) as Definition<NetworkMonitor>)
            single(definition = SettingsDefinitions(17) as Definition<NetworkState>)
            // The DAO entries after the database are ordered for reading only. Lazy creation
            // builds the database whenever a DAO factory asks for it, whatever its position here.
            single(definition = SettingsDefinitions(18) as Definition<AppDatabase>)
            single(definition = SettingsDefinitions(19) as Definition<WallpaperDao>)
            single(definition = SettingsDefinitions(20) as Definition<CategoryDao>)
            single(definition = SettingsDefinitions(21) as Definition<FavoriteDao>)
            single(definition = SettingsDefinitions(22) as Definition<HistoryDao>)
            single(definition = SettingsDefinitions(23) as Definition<DownloadDao>)
            single(definition = SettingsDefinitions(25) as Definition<PlaylistDao>)
            single(definition = SettingsDefinitions(26) as Definition<PlaylistItemDao>)
            single(definition = SettingsDefinitions(27) as Definition<TagDao>)
            single(definition = SettingsDefinitions(29) as Definition<TagLinkDao>)
            single(definition = SystemDefinitions(0) as Definition<UiModeManager>)
            single(definition = SystemDefinitions(1) as Definition<PreferenceStore>)
            single(definition = SystemDefinitions(2) as Definition<UserManager>)
            single(definition = SystemDefinitions(3) as Definition<WindowManager>)
        }
        return Unit
    }

    /**
     * Branch 9 registers the API client, its config and interceptor, the auth client and token
     * store, the CDN resolver and the endpoint singletons. The factories come from
     * SystemDefinitions 19 to 29 and ServiceDefinitions 0 to 4.
     */
    private fun declareDataSourceModule(p1: Any?): Any? {
        val module = p1 as Module
        module.run {
            // ApiClient is imported from app.timer, so the registration key is that class,
            // whatever its package suggests.
            single(definition = SystemDefinitions(26) as Definition<ApiClient>)
            single(definition = ServiceDefinitions(3) as Definition<ApiConfig>)
            single(definition = ServiceDefinitions(4) as Definition<ApiInterceptor>)
            single(definition = SystemDefinitions(19) as Definition<WallpaperEndpoint>)
            single(definition = SystemDefinitions(20) as Definition<AuthClient>)
            single(definition = SystemDefinitions(21) as Definition<AuthTokenStore>)
            single(definition = SystemDefinitions(22) as Definition<CategoryEndpoint>)
            single(definition = SystemDefinitions(23) as Definition<SearchEndpoint>)
            single(definition = SystemDefinitions(24) as Definition<UserEndpoint>)
            single(definition = SystemDefinitions(25) as Definition<CollectionEndpoint>)
            single(definition = SystemDefinitions(27) as Definition<TagEndpoint>)
            single(definition = SystemDefinitions(28) as Definition<FeedEndpoint>)
            single(definition = SystemDefinitions(29) as Definition<UploadEndpoint>)
            single(definition = ServiceDefinitions(0) as Definition<CdnResolver>)
            single(definition = ServiceDefinitions(1) as Definition<RatingEndpoint>)
            single(definition = ServiceDefinitions(2) as Definition<ReportEndpoint>)
        }
        return Unit
    }

    /**
     * Branch 10 registers only BillingApi and BillingApiConfig, from ServiceDefinitions 5 and 6,
     * so loading it alone gives just those two types.
     */
    private fun declareStoreModule(p1: Any?): Any? {
        val module = p1 as Module
        module.run {
            single(definition = ServiceDefinitions(5) as Definition<BillingApi>)
            single(definition = ServiceDefinitions(6) as Definition<BillingApiConfig>)
        }
        return Unit
    }

    /**
     * Branch 11 is the largest block. It registers navigation, history, trending, settings,
     * collections, playlists, subscriptions, invites, lock screen, library and other feature
     * singletons. The factories come from ServiceDefinitions 7 to 29, FeatureDefinitions 0 to 29,
     * ScreenDefinitions 0 to 29 and WidgetDefinitions 0 to 2.
     */
    private fun declareServiceModule(p1: Any?): Any? {
        val module = p1 as Module
        module.run {
            single(definition = ServiceDefinitions(17) as Definition<MainNavigator>)
            single(definition = ServiceDefinitions(9) as Definition<HistoryRepository>)
            single(definition = ServiceDefinitions(21) as Definition<HistoryStore>)
            single(definition = FeatureDefinitions(3) as Definition<ColorExtractor>)
            single(definition = FeatureDefinitions(15) as Definition<TrendingRepository>)
            single(definition = FeatureDefinitions(27) as Definition<TrendingLoader>)
            single(definition = ScreenDefinitions(9) as Definition<ReportService>)
            single(definition = ScreenDefinitions(21) as Definition<ClipboardHelper>)
            single(definition = ScreenDefinitions(29) as Definition<LicenseChecker>)
            single(definition = WidgetDefinitions(0) as Definition<ReviewPrompt>)
            single(definition = ServiceDefinitions(28) as Definition<DeepLinkHandler>)
            single(definition = FeatureDefinitions(9) as Definition<ValueReader>)
            single(definition = FeatureDefinitions(20) as Definition<SettingsRepository>)
            single(definition = ScreenDefinitions(1) as Definition<SettingsLoader>)
            single(definition = ScreenDefinitions(12) as Definition<CollectionsLoader>)
            single(definition = ScreenDefinitions(23) as Definition<CollectionsCache>)
            single(definition = WidgetDefinitions(1) as Definition<CollectionsStore>)
            single(definition = WidgetDefinitions(2) as Definition<LanguageManager>)
            single(definition = ServiceDefinitions(7) as Definition<EffectRenderer>)
            single(definition = ServiceDefinitions(8) as Definition<EffectStore>)
            single(definition = ServiceDefinitions(10) as Definition<CropTool>)
            single(definition = ServiceDefinitions(11) as Definition<FeedRenderer>)
            single(definition = ServiceDefinitions(12) as Definition<MainState>)
            single(definition = ServiceDefinitions(13) as Definition<PlaylistRepository>)
            single(definition = ServiceDefinitions(14) as Definition<PlaylistStore>)
            single(definition = ServiceDefinitions(15) as Definition<PlaylistLoader>)
            single(definition = ServiceDefinitions(16) as Definition<PlaylistSync>)
            // WidgetUpdater is an import alias for ConnectivityWidgetUpdater, so the key is that
            // class, and consumers asking for ConnectivityWidgetUpdater get this entry.
            single(definition = ServiceDefinitions(18) as Definition<WidgetUpdater>)
            single(definition = ServiceDefinitions(19) as Definition<MainActions>)
            single(definition = ServiceDefinitions(20) as Definition<RewardManager>)
            single(definition = ServiceDefinitions(22) as Definition<TimerService>)
            single(definition = ServiceDefinitions(23) as Definition<VibrationHelper>)
            single(definition = ServiceDefinitions(24) as Definition<WeatherRepository>)
            single(definition = ServiceDefinitions(25) as Definition<WeatherClient>)
            single(definition = ServiceDefinitions(26) as Definition<LocationProvider>)
            single(definition = ServiceDefinitions(27) as Definition<HistoryCleaner>)
            // Three feature flows share the ManagerFlow type and are told apart only by
            // featureFlow, featureStateFlow and featureEventFlow.
            single(AppQualifiers.featureFlow, definition = ServiceDefinitions(29) as Definition<ManagerFlow>)
            single(AppQualifiers.featureStateFlow, definition = FeatureDefinitions(0) as Definition<ManagerFlow>)
            single(AppQualifiers.featureEventFlow, definition = FeatureDefinitions(1) as Definition<ManagerFlow>)
            single(definition = FeatureDefinitions(2) as Definition<LockScreenManager>)
            single(definition = FeatureDefinitions(4) as Definition<LockScreenStore>)
            single(definition = FeatureDefinitions(5) as Definition<LockScreenPreview>)
            single(definition = FeatureDefinitions(6) as Definition<BadgeManager>)
            single(definition = FeatureDefinitions(7) as Definition<TimerStore>)
            single(definition = FeatureDefinitions(8) as Definition<LibraryLoader>)
            single(definition = FeatureDefinitions(10) as Definition<LibraryIndex>)
            single(definition = FeatureDefinitions(11) as Definition<LibraryStore>)
            single(definition = FeatureDefinitions(12) as Definition<ArchiveManager>)
            single(definition = FeatureDefinitions(13) as Definition<ExportService>)
            single(definition = FeatureDefinitions(14) as Definition<SlideshowStore>)
            single(definition = FeatureDefinitions(16) as Definition<SlideshowSettings>)
            single(definition = FeatureDefinitions(17) as Definition<MediaScanner>)
            single(definition = FeatureDefinitions(18) as Definition<FilterRepository>)
            single(definition = FeatureDefinitions(19) as Definition<FilterStore>)
            single(definition = FeatureDefinitions(21) as Definition<StatsCollector>)
            single(definition = FeatureDefinitions(22) as Definition<QuotaTracker>)
            single(definition = FeatureDefinitions(23) as Definition<CalendarSync>)
            single(definition = FeatureDefinitions(24) as Definition<PromoManager>)
            single(definition = FeatureDefinitions(25) as Definition<BannerLoader>)
            single(definition = FeatureDefinitions(26) as Definition<StoryRepository>)
            single(definition = FeatureDefinitions(28) as Definition<VideoDecoder>)
            single(definition = FeatureDefinitions(29) as Definition<FeedLayout>)
            single(definition = ScreenDefinitions(0) as Definition<PreferenceMigrator>)
            single(definition = ScreenDefinitions(2) as Definition<MainMenu>)
            single(definition = ScreenDefinitions(3) as Definition<SubscriptionRepository>)
            single(definition = ScreenDefinitions(4) as Definition<FeedAdapterFactory>)
            single(definition = ScreenDefinitions(5) as Definition<SubscriptionStore>)
            single(definition = ScreenDefinitions(6) as Definition<SubscriptionChecker>)
            single(definition = ScreenDefinitions(7) as Definition<SubscriptionOffers>)
            single(definition = ScreenDefinitions(8) as Definition<MigrationRunner>)
            single(definition = ScreenDefinitions(10) as Definition<InviteRepository>)
            single(definition = ScreenDefinitions(11) as Definition<InviteLinks>)
            single(definition = ScreenDefinitions(13) as Definition<InviteRewards>)
            single(definition = ScreenDefinitions(14) as Definition<InviteTracker>)
            single(definition = ScreenDefinitions(15) as Definition<SubscriptionTrial>)
            single(definition = ScreenDefinitions(16) as Definition<SubscriptionRestore>)
            single(definition = ScreenDefinitions(17) as Definition<SubscriptionEvents>)
            single(definition = ScreenDefinitions(18) as Definition<SubscriptionPrices>)
            single(definition = ScreenDefinitions(19) as Definition<SubscriptionUpgrade>)
            single(definition = ScreenDefinitions(20) as Definition<SubscriptionPaywall>)
            single(definition = ScreenDefinitions(22) as Definition<SettingsActions>)
            single(definition = ScreenDefinitions(24) as Definition<SettingsValidator>)
            single(definition = ScreenDefinitions(25) as Definition<CollectionManager>)
            single(definition = ScreenDefinitions(26) as Definition<SettingsExporter>)
            single(definition = ScreenDefinitions(27) as Definition<SettingsImporter>)
            single(definition = ScreenDefinitions(28) as Definition<ArtistService>)
        }
        return Unit
    }

    /**
     * Runs the branch fixed by index, and the same branch on every call, so each instance behaves
     * as one fixed function. For example, ModuleDefinitions2(21) called with an HttpTimeoutConfig
     * sets its timeouts and returns Unit. ModuleDefinitions2(30) called with a KClass returns a
     * nullable serializer or null. Branches 12 to 19 and 23 onward return a computed value, and
     * the rest return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // Any index not listed, including negative ones and everything above 23, falls to the else
        // branch, which expects a KClass.
        when (index) {
            // Branches 0 and 1 each register three analytics singletons and one qualified
            // ManagerFlow. Branch 0 uses AnalyticsDefinitions 11 to 14 and branch 1 uses 15 to 18.
            0 -> {
                val module = p1 as Module
                module.run {
                    single(definition = AnalyticsDefinitions(11) as Definition<AppEventLogger>)
                    single(definition = AnalyticsDefinitions(12) as Definition<ListEventLogger>)
                    single(definition = AnalyticsDefinitions(13) as Definition<SharedAnalytics>)
                    // analyticsFlow and processFlow in branch 1 give the two analytics flows
                    // separate keys, so loading both branches does not put two ManagerFlow entries
                    // under one key.
                    single(AppQualifiers.analyticsFlow, definition = AnalyticsDefinitions(14) as Definition<ManagerFlow>)
                }
            }

            1 -> {
                val module = p1 as Module
                module.run {
                    single(definition = AnalyticsDefinitions(15) as Definition<ProcessAnalytics>)
                    single(definition = AnalyticsDefinitions(16) as Definition<ProcessSender>)
                    single(definition = AnalyticsDefinitions(17) as Definition<FirebaseEventLogger>)
                    single(AppQualifiers.processFlow, definition = AnalyticsDefinitions(18) as Definition<ManagerFlow>)
                }
            }

            // Branch 2 registers the app-level singletons. Its factories come from AppDefinitions
            // 10 to 29, PlatformDefinitions 0 to 29 and ComponentDefinitions 0 to 19.
            2 -> {
                val module = p1 as Module
                module.run {
                    single(definition = AppDefinitions(20) as Definition<WallpaperController>)
                    single(definition = AppDefinitions(12) as Definition<AppIconController>)
                    single(definition = AppDefinitions(24) as Definition<SchedulerConfig>)
                    single(definition = PlatformDefinitions(6) as Definition<BaseFlag>)
                    single(definition = PlatformDefinitions(18) as Definition<EmptyRecord>)
                    single(definition = ComponentDefinitions(0) as Definition<Browser>)
                    single(definition = ComponentDefinitions(12) as Definition<ProductPurchase>)
                    // The key is the nested library class SynchronousMediaCodecAdapter.Factory, so
                    // consumers must request exactly that type.
                    single(definition = ComponentDefinitions(13) as Definition<SynchronousMediaCodecAdapter.Factory>)
                    single(definition = ComponentDefinitions(14) as Definition<WallpaperDownloadScheduler>)
                    single(definition = ComponentDefinitions(16) as Definition<WallpaperBitmapCache>)
                    single(definition = PlatformDefinitions(1) as Definition<ValueMap>)
                    single(definition = PlatformDefinitions(12) as Definition<ShareInfo>)
                    single(definition = PlatformDefinitions(23) as Definition<FieldSet>)
                    single(definition = ComponentDefinitions(4) as Definition<FeatureFlags>)
                    single(definition = ComponentDefinitions(15) as Definition<CurrentWallpaperManager>)
                    single(definition = ComponentDefinitions(17) as Definition<CurrentWallpaperRepository>)
                    single(definition = ComponentDefinitions(18) as Definition<DeviceIdSource>)
                    single(definition = ComponentDefinitions(19) as Definition<InputHandler>)
                    single(definition = AppDefinitions(10) as Definition<IntroManager>)
                    single(definition = AppDefinitions(11) as Definition<RateDialog>)
                    single(definition = AppDefinitions(13) as Definition<LinkOpener>)
                    single(definition = AppDefinitions(14) as Definition<UpdateChecker>)
                    single(definition = AppDefinitions(15) as Definition<MainEvents>)
                    single(definition = AppDefinitions(16) as Definition<ExperimentRunner>)
                    single(definition = AppDefinitions(17) as Definition<InstallTracker>)
                    single(definition = AppDefinitions(18) as Definition<InstallReferrer>)
                    single(definition = AppDefinitions(19) as Definition<SessionTracker>)
                    single(definition = AppDefinitions(21) as Definition<RewardedAdLoader>)
                    single(definition = AppDefinitions(22) as Definition<InterstitialAdLoader>)
                    single(definition = AppDefinitions(23) as Definition<BannerAdLoader>)
                    single(definition = AppDefinitions(25) as Definition<NativeAdLoader>)
                    // The Intent is reachable only through launchIntent; an unqualified Intent
                    // request does not resolve here.
                    single(AppQualifiers.launchIntent, definition = AppDefinitions(26) as Definition<Intent>)
                    single(definition = AppDefinitions(27) as Definition<AppOpenAdLoader>)
                    single(AppQualifiers.appFlow, definition = AppDefinitions(28) as Definition<ManagerFlow>)
                    single(AppQualifiers.appStateFlow, definition = AppDefinitions(29) as Definition<ManagerFlow>)
                    single(AppQualifiers.appEventFlow, definition = PlatformDefinitions(0) as Definition<ManagerFlow>)
                    single(definition = PlatformDefinitions(2) as Definition<TimerTrigger>)
                    single(definition = PlatformDefinitions(3) as Definition<SavedWallpapers>)
                    single(definition = PlatformDefinitions(4) as Definition<BrowserLauncher>)
                    single(definition = PlatformDefinitions(5) as Definition<CrashLogStore>)
                    single(definition = PlatformDefinitions(7) as Definition<ThumbnailLoader>)
                    single(definition = PlatformDefinitions(8) as Definition<PaletteGenerator>)
                    single(definition = PlatformDefinitions(9) as Definition<PaletteStore>)
                    single(definition = PlatformDefinitions(10) as Definition<GradientGenerator>)
                    single(definition = PlatformDefinitions(11) as Definition<RewardedAdStore>)
                    single(definition = PlatformDefinitions(13) as Definition<PopularRepository>)
                    // Five SharedPreferences singletons share one type and differ only by
                    // qualifier. A request for an unqualified SharedPreferences matches none of
                    // them, and swapping two qualifiers would silently swap the stores.
                    single(AppQualifiers.defaultPreferences, definition = PlatformDefinitions(14) as Definition<SharedPreferences>)
                    single(AppQualifiers.cachePreferences, definition = PlatformDefinitions(15) as Definition<SharedPreferences>)
                    single(AppQualifiers.sessionPreferences, definition = PlatformDefinitions(16) as Definition<SharedPreferences>)
                    single(AppQualifiers.userPreferences, definition = PlatformDefinitions(17) as Definition<SharedPreferences>)
                    single(AppQualifiers.widgetPreferences, definition = PlatformDefinitions(19) as Definition<SharedPreferences>)
                    single(definition = PlatformDefinitions(20) as Definition<RecentRepository>)
                    single(definition = PlatformDefinitions(21) as Definition<DailyWallpaperService>)
                    // Two String singletons are distinguished only by appIdentifier and
                    // appVersionName. A plain String request resolves to neither, and these
                    // qualifiers must be given at every lookup.
                    single(AppQualifiers.appIdentifier, definition = PlatformDefinitions(22) as Definition<String>)
                    single(AppQualifiers.appVersionName, definition = PlatformDefinitions(24) as Definition<String>)
                    single(definition = PlatformDefinitions(25) as Definition<ImageDao>)
                    single(definition = PlatformDefinitions(26) as Definition<QueryDao>)
                    single(definition = PlatformDefinitions(27) as Definition<QueryHistoryDao>)
                    single(definition = PlatformDefinitions(28) as Definition<SettingsDao>)
                    single(definition = PlatformDefinitions(29) as Definition<WallpaperApplier>)
                    single(definition = ComponentDefinitions(1) as Definition<RandomPicker>)
                    single(definition = ComponentDefinitions(2) as Definition<CollectionDao>)
                    single(definition = ComponentDefinitions(3) as Definition<QualitySelector>)
                    single(definition = ComponentDefinitions(5) as Definition<ReportDao>)
                    single(definition = ComponentDefinitions(6) as Definition<MainTabs>)
                    single(definition = ComponentDefinitions(7) as Definition<LifecycleOwner>)
                    single(definition = ComponentDefinitions(8) as Definition<FeedPrefetcher>)
                    single(definition = ComponentDefinitions(9) as Definition<HelpCenter>)
                    single(definition = ComponentDefinitions(10) as Definition<UserDao>)
                    single(definition = ComponentDefinitions(11) as Definition<UserSettingsDao>)
                }
            }

            // Branch 3 registers binding, billing, download, schedule and in-app purchase
            // singletons. Its factories come from ComponentDefinitions 20 to 29 and
            // CoreDefinitions 0 to 8.
            3 -> {
                val module = p1 as Module
                module.run {
                    single(definition = CoreDefinitions(0) as Definition<AppBinding>)
                    single(definition = ComponentDefinitions(21) as Definition<AppBindingState>)
                    // This BillingConnection has no qualifier, while branch 5 registers another
                    // under AppQualifiers.billing. The two keys differ, so both can be loaded
                    // together, and callers choose between them by qualifier.
                    single(definition = ComponentDefinitions(22) as Definition<BillingConnection>)
                    single(definition = ComponentDefinitions(23) as Definition<DownloadQueue>)
                    single(definition = ComponentDefinitions(24) as Definition<BillingRepository>)
                    single(definition = ComponentDefinitions(25) as Definition<PurchaseStore>)
                    single(definition = ComponentDefinitions(26) as Definition<DownloadNotifier>)
                    single(AppQualifiers.componentFlow, definition = ComponentDefinitions(27) as Definition<ManagerFlow>)
                    single(definition = ComponentDefinitions(28) as Definition<ScheduleTimer>)
                    single(definition = ComponentDefinitions(29) as Definition<ScheduleStore>)
                    single(definition = CoreDefinitions(1) as Definition<ScheduleRunner>)
                    single(definition = CoreDefinitions(2) as Definition<SchedulePlanner>)
                    single(definition = CoreDefinitions(3) as Definition<ScheduleNotifier>)
                    single(definition = CoreDefinitions(4) as Definition<IapProducts>)
                    single(definition = CoreDefinitions(5) as Definition<IapPurchases>)
                    single(definition = CoreDefinitions(6) as Definition<IapHistory>)
                    single(definition = CoreDefinitions(7) as Definition<IapValidator>)
                    single(definition = CoreDefinitions(8) as Definition<IapListener>)
                    single(definition = ComponentDefinitions(20) as Definition<IapRestorer>)
                }
            }

            // Branch 4 registers network, purchase and in-app client and store singletons, from
            // CoreDefinitions 9 to 13.
            4 -> {
                val module = p1 as Module
                module.run {
                    single(definition = CoreDefinitions(9) as Definition<NetworkClient>)
                    single(definition = CoreDefinitions(10) as Definition<PurchaseClient>)
                    single(definition = CoreDefinitions(11) as Definition<IapClient>)
                    single(definition = CoreDefinitions(12) as Definition<IapStore>)
                    single(definition = CoreDefinitions(13) as Definition<IapEvents>)
                }
            }

            // Branch 5 registers the billing-qualified BillingConnection and BillingFlowLauncher,
            // from CoreDefinitions 14 and 15.
            5 -> {
                val module = p1 as Module
                module.run {
                    single(AppQualifiers.billing, definition = CoreDefinitions(14) as Definition<BillingConnection>)
                    single(definition = CoreDefinitions(15) as Definition<BillingFlowLauncher>)
                }
            }

            // Branches 6 to 11 pass the Module to a helper and return its Unit directly, without
            // reaching the final return.
            6 -> return declareCoreModule(p1)
            7 -> return declareAuxModule(p1)
            8 -> return declareAndroidModule(p1)
            9 -> return declareDataSourceModule(p1)
            10 -> return declareStoreModule(p1)
            11 -> return declareServiceModule(p1)
            // Branches 12 to 19 map a single value to another. Each shadows p1 with the cast
            // value, and a wrong type or null fails the cast.
            12 -> {
                val p1 = p1 as StringValue
                // The template uses the value's toString(). If that gives "ab", the result is "
                // ab", four characters with two leading spaces.
                return "  $p1"
            }

            // Converts the collection id to a category id, takes that id's name, and returns
            // whatever quote produces for it. A null argument fails the non-null cast before any
            // conversion.
            13 -> {
                val p1 = p1 as CollectionId
                return p1
                    .toCategoryId().name.quote()
            }

            14 -> {
                val p1 = p1 as Id
                // The text passed to quote comes from rawValue() on the Id, not from its toString.
                return p1.rawValue()
                    .quote()
            }

            // Calls the app's conditional extension with the passed Modifier as its receiver and a
            // new FlowPlaceholder as its argument, and returns the Modifier it yields.
            15 -> {
                val p1 = p1 as UiModifier
                return with(p1) { conditional(FlowPlaceholder(null, 10)) }
            }

            16 -> {
                val p1 = p1 as DocumentHolder
                // Reads value twice to go through two layers. Branch 17 builds a DocumentHolder
                // around a FirestoreReference around a DocumentReference, and this branch reads
                // back from that shape.
                return p1.value.value
            }

            // The cast to Any? never fails, so the type test on the next line is what rejects
            // input. For example, a String "x" gives a SerializationException with message Cannot
            // deserialize x, and null gives Cannot deserialize null.
            17 -> {
                val p1 = p1 as Any?
                if (p1 !is DocumentReference) throw SerializationException("Cannot deserialize $p1")

                // After the test, p1 is smart-cast to DocumentReference. It is wrapped first in
                // FirestoreReference and then in DocumentHolder.
                return DocumentHolder(FirestoreReference(p1))
            }

            18 -> {
                // as? Any yields null only for null input, so this throws only for null, with
                // message Cannot deserialize null. Any non-null value of any type passes through.
                val p1 = p1 as? Any
                    ?: throw SerializationException("Cannot deserialize $p1")

                // The wrapper is built for every non-null input, with no check on its type.
                return NonNullValue(p1)
            }

            19 -> {
                // Returns the entry's payload property as it is; a null ProfileEntry fails the
                // cast first.
                val p1 = p1 as ProfileEntry
                return p1.payload
            }

            20 -> {
                // Registers a JSON converter configured by the block at index 22
                val p1 = p1 as ContentNegotiationConfig
                // A new instance for index 22 is cast to a JsonBuilder receiver lambda. The cast
                // succeeds because the class is a Function1 and generic types are erased, and its
                // invoke on branch 22 sets the flags and returns Unit. Json with builderAction
                // starts from the default Json settings and applies that block once.
                val json = Json(builderAction = ModuleDefinitions2(22) as JsonBuilder.() -> Unit)
                // The converter is registered for application/json only. Other content types get
                // no converter from this branch, and the branch ends with the final Unit return.
                p1.register(ContentType.Application.Json, KotlinxSerializationConverter(json))
            }

            21 -> {
                val p1 = p1 as HttpTimeoutConfig
                // One value of 60000 milliseconds, which is 60 seconds, serves as the
                // whole-request, connect and socket timeout, so changing it changes all three.
                val p12 = 60000L
                p1.requestTimeoutMillis = p12
                p1.connectTimeoutMillis = p12
                p1.socketTimeoutMillis = p12
            }

            22 -> {
                val p1 = p1 as JsonBuilder
                // Decoding JSON that has keys the target class does not declare skips those keys
                // instead of throwing.
                p1.ignoreUnknownKeys = true
                // Properties that still hold their default values are written when encoding,
                // rather than left out.
                p1.encodeDefaults = true
                // Encoded JSON is indented across several lines, which makes request bodies larger
                // than compact output.
                p1.prettyPrint = true
            }

            23 -> {
                // Falls back to a polymorphic serializer for interfaces
                val p12 = p1 as KClass<Any>
                // serializerOrNull returns a serializer for a class that has a generated or
                // built-in one, and null otherwise. For example, a plain unannotated class that is
                // not an interface yields null for the whole expression, while an interface yields
                // a PolymorphicSerializer for it.
                return p12.serializerOrNull()
                    ?: if (p12.java.isInterface) PolymorphicSerializer(p12) else null
            }

            else -> {
                // Reached for index 24 and above, and for negative indexes. The lookup matches
                // branch 23, but the result is made nullable.
                val p1 = p1 as KClass<Any>
                val serializer = p1.serializerOrNull()
                    ?: if (p1.java.isInterface) PolymorphicSerializer(p1) else null
                // nullable wraps the found serializer so that it also encodes and decodes null. If
                // the lookup failed, the safe call returns null instead of a wrapper. For example,
                // an interface gives a nullable PolymorphicSerializer.
                return serializer?.nullable
            }
        }
        // Branches 0 to 5 and 20 to 22 only mutate their argument and end here with Unit.
        return Unit
    }
}
