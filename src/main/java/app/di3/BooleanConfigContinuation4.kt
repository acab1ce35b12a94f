/*
 * Builds the objects behind Koin definitions: one class, keyed by the id given at construction,
 * serves as the factory lambda for many bindings. When Koin invokes it, each branch either
 * constructs a new object from dependencies pulled out of the scope with scope.get, or returns
 * another binding's existing object. Several ids are aliases that only look up a type another id
 * builds, such as 1 over 2, 7 over 8, 13 over 16 and 14 over 15. Coroutine scopes are picked by
 * qualifier, so io-bound and default-dispatcher scopes stay separate bindings.
 */
package app.di3

import account.AccountManager
import android.content.Context
import android.hardware.SensorManager
import android.view.WindowManager
import app.ads.inline.ImageProvider
import app.artist.ArtistViewStateMapper
import app.artist.Config
import app.artist.ScreenComposer as ItemViewStateMapper
import app.artist.LayoutMetrics
import app.artist.ScreenRegistry
import app.artist.WallpaperViewStateMapper
import app.artist2.ArtistListBuilder
import app.datastore.Pipeline
import app.datastore.ProfileDependencies
import app.datastore.SettingsStore as DatastoreSettingsStore
import app.download.ContextHolder
import app.download.DownloadHandler
import app.download.WallpaperDownloader as Presenter
import app.download.StorageDataSource
import app.download.WallpaperDownloadManager
import app.errors.Parser
import app.flow.session.SessionState
import app.flow2.AppRepository
import app.flow2.ViewLifecycle as AuthGateway
import app.flow2.PagingLoaderKt as SettingsStore
import app.flow2.TrackingRepository
import app.flow8.StateHolder
import app.home.ViewModelParams
import app.home.onboarding.HomeStateBuilder
import app.home.onboarding.SuggestedTabs
import app.image.stream.FadeColors
import app.paywall.ui.PaywallButtons
import app.remote.EndpointRepository
import app.remote.session.ContentRepository
import app.render.Exporter
import app.resolution.DisplayOptions
import app.resolution.Network2
import app.reward.error.ErrorViewFactory
import app.screen2.SettingsRegistry
import app.sensor.flick.MotionSensorMonitor
import app.sensor.flick.SensorController
import app.sensor.flick.SensorRelay
import app.settings.CacheStore
import app.settings.SettingsRepository
import app.settings4.DeviceInfo
import app.sources.SourceHolder
import app.state.Notifier
import app.text.Analytics
import app.account.AccountSource
import sourcing.Qualifiers
import source.PreferencesRepository
import source.ResourceProviderImpl
import tracking.Database
import theme.ThemeState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import events.EventBus
import kotlinx.coroutines.CoroutineScope as E_2
import app.timer.ApiClient
import app.timer.ConnectionHandler
import app.timer.ConnectionManager
import app.timer.Pairing
import cursors.Cursor2
import importing.Importer
import upload.Uploader
import tracker.Tracker
import app.imagespec.ImageSpecFactory as Crypto
import app.rewardad.video.CacheStore as HomeDataSource

// Koin single definitions; the id selects which instance is built.
internal class BooleanConfigContinuation4(val id: Int) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Dependencies are resolved only when the branch runs, and Koin throws if a requested type has
   * no definition, so a missing registration fails at first injection, not at startup.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): Any = when(id) {
      0 -> SourceHolder(scope.get(EventBus::class, null, null))
      // Builds nothing: it returns whatever the scope holds for TrackingRepository, which id 2
      // constructs, so both bindings share one object.
      1 -> scope.get(TrackingRepository::class, null, null)
      // The last argument carries the ioDispatcher qualifier; without it Koin would look for an
      // unqualified E_2 binding, a different definition.
      2 -> TrackingRepository(scope.get(SettingsStore::class, null, null), scope.get(AppRepository::class, null, null), scope.get(AuthGateway::class, null, null), scope.get(StateHolder::class, null, null), scope.get(E_2::class, Qualifiers.ioDispatcher, null))
      3 -> CacheStore(scope.get(ContentRepository::class, null, null))
      // Takes the CacheStore that id 3 builds from ContentRepository, so resolving id 4 first
      // resolves id 3's chain.
      4 -> SettingsRepository(scope.get(CacheStore::class, null, null), scope.get(EndpointRepository::class, null, null), scope.get(PreferencesRepository::class, null, null))
      // Gets the io-dispatcher scope, like ids 2 and 21, unlike the default-dispatcher scope used
      // by 12, 16, 17 and 22.
      5 -> MotionSensorMonitor(scope.get(WindowManager::class, null, null), scope.get(SensorManager::class, null, null), scope.get(AccountSource::class, null, null), scope.get(E_2::class, Qualifiers.ioDispatcher, null))
      6 -> SensorRelay(scope.get(SensorController::class, null, null), scope.get(Context::class, null, null), scope.get(DeviceInfo::class, null, null), scope.get(ApiClient::class, null, null))
      // Alias for the ResourceProviderImpl that id 8 creates with no arguments.
      7 -> scope.get(ResourceProviderImpl::class, null, null)
      8 -> ResourceProviderImpl()
      // Needs the DatastoreSettingsStore from id 21 and the ProfileDependencies from id 27;
      // Importer at id 20 in turn needs this Pipeline, so one Importer request walks all three.
      9 -> Pipeline(scope.get(DatastoreSettingsStore::class, null, null), scope.get(ImageProvider::class, null, null), scope.get(ProfileDependencies::class, null, null), scope.get(WallpaperViewStateMapper::class, null, null))
      10 -> Tracker(scope.get(SettingsRegistry::class, null, null))
      11 -> Analytics(scope.get(LayoutMetrics::class, null, null))
      // Gets the default-dispatcher scope, not the io one, so its coroutines run on the dispatcher
      // behind that qualifier.
      12 -> WallpaperDownloadManager(scope.get(ContextHolder::class, null, null), scope.get(DownloadHandler::class, null, null), scope.get(E_2::class, Qualifiers.defaultDispatcher, null))
      // Ids 13 and 14 are aliases for the objects ids 16 and 15 construct.
      13 -> scope.get(Pairing::class, null, null)
      14 -> scope.get(ConnectionHandler::class, null, null)
      15 -> ConnectionHandler(scope.get(AccountSource::class, null, null))
      // Pairing takes ConnectionManager, not the ConnectionHandler built at id 15.
      16 -> Pairing(scope.get(ConnectionManager::class, null, null), scope.get(ApiClient::class, null, null), scope.get(E_2::class, Qualifiers.defaultDispatcher, null))
      17 -> Presenter(scope.get(E_2::class, Qualifiers.defaultDispatcher, null))
      18 -> ErrorViewFactory(scope.get(PaywallButtons::class, null, null), scope.get(SettingsRegistry::class, null, null), scope.get(Network2::class, null, null), scope.get(Config::class, null, null), scope.get(LayoutMetrics::class, null, null), scope.get(ScreenRegistry::class, null, null))
      // Only a lookup; StorageDataSource has no constructing branch in this factory.
      19 -> scope.get(StorageDataSource::class, null, null)
      20 -> Importer(scope.get(WallpaperViewStateMapper::class, null, null), scope.get(Config::class, null, null), scope.get(Exporter::class, null, null), scope.get(Pipeline::class, null, null), scope.get(EventBus::class, null, null))
      // Built from Database and Parser on the io-dispatcher scope; Pipeline at id 9 depends on it.
      21 -> DatastoreSettingsStore(scope.get(Database::class, null, null), scope.get(Parser::class, null, null), scope.get(E_2::class, Qualifiers.ioDispatcher, null))
      22 -> SessionState(scope.get(ApiClient::class, null, null), scope.get(E_2::class, Qualifiers.defaultDispatcher, null))
      // Takes no dependencies, so each call builds a fresh Notifier.
      23 -> Notifier()
      24 -> SuggestedTabs(scope.get(Network2::class, null, null))
      // Arguments are positional; ItemViewStateMapper, Crypto and HomeDataSource are import
      // aliases, so the types resolved are ScreenComposer, ImageSpecFactory and the rewardad
      // CacheStore, not the settings CacheStore built at id 3.
      25 -> HomeStateBuilder(scope.get(ItemViewStateMapper::class, null, null), scope.get(WallpaperViewStateMapper::class, null, null), scope.get(Config::class, null, null), scope.get(LayoutMetrics::class, null, null), scope.get(ScreenRegistry::class, null, null), scope.get(Crypto::class, null, null), scope.get(Cursor2::class, null, null), scope.get(PaywallButtons::class, null, null), scope.get(Network2::class, null, null), scope.get(EventBus::class, null, null), scope.get(HomeDataSource::class, null, null))
      26 -> ViewModelParams(scope.get(SettingsRegistry::class, null, null), scope.get(Network2::class, null, null), scope.get(AccountManager::class, null, null))
      27 -> ProfileDependencies(scope.get(Config::class, null, null), scope.get(ScreenRegistry::class, null, null), scope.get(Uploader::class, null, null), scope.get(PaywallButtons::class, null, null), scope.get(DisplayOptions::class, null, null), scope.get(SettingsRegistry::class, null, null), scope.get(FadeColors::class, null, null), scope.get(ThemeState::class, null, null))
      // Any id outside 0 to 28 reaches the else branch, which returns LazyKindProvider(scope, 11)
      // instead of throwing.
      28 -> ArtistListBuilder(scope.get(ItemViewStateMapper::class, null, null), scope.get(ArtistViewStateMapper::class, null, null), scope.get(LayoutMetrics::class, null, null), scope.get(WallpaperViewStateMapper::class, null, null), scope.get(Config::class, null, null), scope.get(Crypto::class, null, null), scope.get(Cursor2::class, null, null), scope.get(PaywallButtons::class, null, null), scope.get(Network2::class, null, null), scope.get(ScreenRegistry::class, null, null))
      else -> LazyKindProvider(scope, 11)
  }
}
