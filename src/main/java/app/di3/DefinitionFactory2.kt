/*
 * Builds objects for a set of Koin definitions from one class whose integer index, fixed at
 * construction, picks which recipe runs when Koin invokes it. Each of the twenty-nine numbered
 * recipes does one of two things. It either constructs an object from collaborators fetched
 * through the private resolve helper, which reorders its arguments into Koin's Scope.get, or
 * fetches an existing binding and casts it so the same object also answers for another type. Any
 * other index builds an AppNavigator. Recipes reach each other only through the scope, so building
 * one object can recursively run others.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import app.accountsync.Repository
import app.artist.AnalyticsTracker
import app.artist.ArtistViewStateMapper
import app.artist.ArtistViewBuilder
import app.artist.Config
import app.artist.LayoutMetrics
import app.artist.LayoutProvider
import app.artist.ScreenComposer
import app.artist.ScreenRegistry
import app.artist.ViewIdParser
import app.artist.WallpaperViewStateMapper
import app.artist.WindowFrameHolder
import app.artist2.ArtistListBuilder
import app.artists.ArtistsCatalog
import app.artwork.ArtworkSource
import downloads.DownloadManager as BillingClient
import app.billing.sku.LoaderConfig
import app.billing.sku.LoaderModel
import app.bucket.flow.BucketFlow
import app.bucket.viewmodel.ComponentFactory2
import app.content.id.ContentIds
import app.content.id.DesignId
import app.content.id.RemixId
import app.datastore.Pipeline
import app.debug.SettingsItemFactory
import app.download.ContextHolder
import app.download.UrlDownloader
import app.download4.ShareTarget
import app.emit.EmitterSource
import app.explore.ExploreHeaderPresenter
import app.factory.Factory
import app.feature.BackoffTimer
import app.feed.state.FeedState
import app.flags.FlagSource
import app.flow11.StateFlowHolder
import app.flow14.FlowPipelineBuilder
import app.flow2.AppRepository
import app.flow2.FlowMarker
import app.flow8.ArtistRepository
import app.flow8.ArtistScreenController
import app.flow8.ProviderPair
import app.flow8.SyncSource
import app.flow9.DataSourceHolder
import app.flow.session.ConnectivityMonitor
import app.home.ViewModelParams
import app.home.onboarding.HomeStateBuilder
import app.home.onboarding.SuggestedTabs
import app.icon.IconFactory
import app.imageresolver.ImageRepository as SyncScheduler
import app.image.stream.FadeColors
import app.licenses.LicenseProvider
import app.license2.LicenseRepository as AuthProvider
import tracking.Tracker as AuthStore
import app.lookup.SyncSource as LookupSyncSource
import navigation.NavigationStore as Navigator
import app.paywall.PaywallContentBuilder
import app.paywall.ui.PaywallButtons
import app.permission.Notifier
import app.profile2.ProfileStateHolder
import app.rewardad.AbstractAdComponent
import app.rewardad.video.CacheStore
import app.resolution.DisplayOptions
import app.resolution.Network2
import app.reward.error.ErrorViewFactory
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import app.screen.StateBinder
import app.screen2.SettingsRegistry
import app.settings4.DeviceInfo
import app.settings5.SettingsSource
import app.settings6.FlowSettingsListener
import app.settings8.PlayerSnapshot
import app.showcase2.WallpaperDependencies
import app.store.StoreLauncher
import app.ui.host.HostController
import app.ui.state.UiState
import app.ui.windowing.WindowStateSource
import app.viewmodel2.DelegatingViewModelFactory
import app.viewmodel2.StateViewModelFactory
import app.viewmodel2.ViewModelFactoryCommon
import app.viewmodel2.ViewModelGuard
import app.wallpaper3.PlaylistEditor
import app.wallpaper3.WallpaperButtons
import app.wallpaper3.WallpaperFlowHolder
import app.wallpaper3.WallpaperStateFactory
import app.wallpaper3.WallpaperStateFactory2
import app.wallpaper3.WallpaperStateFactory3
import app.wallpaper3.WallpaperViewModel
import app.wallpaper4.CurrentWallpaperRepository
import app.wallpaper.download.WallpaperDownloadScheduler
import account.AccountManager
import action.image.bucket.StateFlows
import browser.Locale2
import app.flows.ConfigBundle
import dashboard.DashboardViewModel
import dashboard.QueueManager
import data.wallpaper.WallpaperStatusController
import org.koin.core.scope.Scope
import dependency.ViewModelDependency
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass
import kotlin.jvm.functions.Function2
import consent.ConsentManager as Parser
import app.settings7.Logger
import app.provider.LazyProvider
import mediaimage.NotificationService
import cursors.Cursor2
import app.timer.ApiClient
import api.ApiConfig
import accounts.AccountSource
import format.StringFormatter
import session.SessionSource
import qualifier.Qualifiers
import upload.Uploader
import app.artist.AnalyticsTracker as Telemetry
import app.destination.ImageDestinationResolver as AnalyticsHolder
import app.dispatch.DispatcherProvider
import power.Power
import events.EventBus
import app.text.ViewTextStyleProvider
import visibility.VisibilityTrackerFactory
import app.wallpaper.cache.WallpaperBitmapCache as WallpaperSource
import app.ui.host.Clock
import time.SystemClock
import app.imagespec.ImageSpecFactory as Crypto
import theme.ThemeState
import toast.ToastFactory as Toaster
import tracking.Client
import tracking.Database
import wallpaper.download.WallpaperDownloader as DownloadManager
import wallpaper.download.ResourceProvider

/**
 * Singleton definitions; [index] selects which instance is built or looked up.
 */
class DefinitionFactory2(
    @JvmField val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Koin calls this with the scope performing the lookup, and every nested resolve goes through
     * that same scope, so collaborators come from it and from whatever scopes Koin searches beyond
     * it. Kotlin evaluates constructor arguments left to right, so dependencies are resolved in
     * parameter order. The first lookup with no matching definition makes Koin throw before the
     * constructor runs. The declared result is Any, so a wrong cast inside a branch shows up as
     * ClassCastException at resolution time rather than at compile time.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): Any {
        // Dispatches on the index. Values 0 through 28 each have a branch, and every other value,
        // for example 29 or -1, reaches the else branch and builds an AppNavigator, so an
        // out-of-range index does not throw here. Since index is a read-only field, an instance
        // runs the same branch on every call. Whether that yields one shared object or a new one
        // per request depends on how Koin registered the definition, not on this code. Adding a
        // recipe means adding a branch before else and constructing this class with the new index.
        return when (index) {
            // Looks up the SystemClock binding and returns that object typed as app.ui.host.Clock,
            // so this branch constructs nothing itself. The lookup key is SystemClock's class, not
            // Clock's, so a SystemClock binding must exist in the scope. The cast then requires
            // time.SystemClock to implement Clock; otherwise resolution fails with
            // ClassCastException.
            0 -> scope.resolve(
                null,
                SystemClock::class,
                null,
            ) as Clock

            // Takes ScreenRegistry, PaywallButtons, SettingsRegistry and Network2 in that order,
            // the same list as the recipes for WallpaperStateFactory at index 24 and
            // WallpaperStateFactory2 at index 27. The three factories are distinct classes, so
            // each has its own branch, and a constructor change in one must be mirrored only in
            // that branch. The ScreenRegistry recipe at index 5 makes nineteen lookups of its own.
            // When ScreenRegistry is bound to it, the first resolution of this factory can pull in
            // that whole chain.
            1 -> WallpaperStateFactory3(
                scope.resolve(
                    null,
                    ScreenRegistry::class,
                    null,
                ) as ScreenRegistry,
                scope.resolve(
                    null,
                    PaywallButtons::class,
                    null,
                ) as PaywallButtons,
                scope.resolve(
                    null,
                    SettingsRegistry::class,
                    null,
                ) as SettingsRegistry,
                scope.resolve(
                    null,
                    Network2::class,
                    null,
                ) as Network2,
            )

            // Republishes the UrlDownloader binding as app.download.ContextHolder. The lookup key
            // is UrlDownloader's class and only the static type changes, so callers asking for
            // ContextHolder receive the object that UrlDownloader resolves to rather than a
            // separately built one. If UrlDownloader stops implementing ContextHolder, nothing
            // fails at compile time because resolve returns Any. The failure appears as
            // ClassCastException the first time this branch runs.
            2 -> scope.resolve(
                null,
                UrlDownloader::class,
                null,
            ) as ContextHolder

            // Constructed with no arguments, so this branch makes no scope lookups and can run
            // before any other part of the graph is available. No other recipe in this class looks
            // up ArtistViewBuilder, so within this class a change to its constructor affects only
            // this branch.
            3 -> ArtistViewBuilder()

            // Another recipe with no lookups of its own: the provider is built with a plain
            // constructor call. If ViewTextStyleProvider gains constructor parameters, each must
            // be added here as a resolve call in constructor order, because arguments are matched
            // by position and not by type.
            4 -> ViewTextStyleProvider()

            // Arguments are passed by position, and the order must match the ScreenRegistry
            // constructor. Both Notifier arguments are app.state.Notifier, the one binding the
            // constructor takes twice. The
            // dispatcher is the one qualified as ioDispatcher.
            5 ->
                ScreenRegistry(
                    scope.resolve(
                        null,
                        ScreenPresenter::class,
                        null,
                    ) as ScreenPresenter,
                    scope.resolve(
                        null,
                        DataSourceHolder::class,
                        null,
                    ) as DataSourceHolder,
                    scope.resolve(
                        null,
                        StateFlowHolder::class,
                        null,
                    ) as StateFlowHolder,
                    scope.resolve(
                        null,
                        ConnectivityMonitor::class,
                        null,
                    ) as ConnectivityMonitor,
                    scope.resolve(
                        null,
                        ProfileStateHolder::class,
                        null,
                    ) as ProfileStateHolder,
                    scope.resolve(
                        null,
                        LoaderModel::class,
                        null,
                    ) as LoaderModel,
                    scope.resolve(
                        null,
                        app.state.Notifier::class,
                        null,
                    ) as app.state.Notifier,
                    scope.resolve(
                        null,
                        StoreLauncher::class,
                        null,
                    ) as StoreLauncher,
                    scope.resolve(
                        null,
                        UiState::class,
                        null,
                    ) as UiState,
                    scope.resolve(
                        null,
                        ArtworkSource::class,
                        null,
                    ) as ArtworkSource,
                    scope.resolve(
                        null,
                        Repository::class,
                        null,
                    ) as Repository,
                    scope.resolve(
                        null,
                        HostController::class,
                        null,
                    ) as HostController,
                    scope.resolve(
                        null,
                        Toaster::class,
                        null,
                    ) as Toaster,
                    scope.resolve(
                        null,
                        BucketFlow::class,
                        null,
                    ) as BucketFlow,
                    scope.resolve(
                        null,
                        AuthProvider::class,
                        null,
                    ) as AuthProvider,
                    scope.resolve(
                        null,
                        app.state.Notifier::class,
                        null,
                    ) as app.state.Notifier,
                    scope.resolve(
                        null,
                        Network2::class,
                        null,
                    ) as Network2,
                    scope.resolve(
                        null,
                        CacheStore::class,
                        null,
                    ) as CacheStore,
                    CoroutineScope(scope.resolve(
                        null,
                        CoroutineDispatcher::class,
                        Qualifiers.ioDispatcher,
                    ) as CoroutineDispatcher),
                )

            // Resolves ArtistViewStateMapper first. On a cold graph, that mapper's recipe at index
            // 19, with its own ScreenRegistry, Config, LayoutMetrics, Uploader and image-related
            // lookups, therefore finishes before the remaining six arguments are fetched, and the
            // two mappers share those collaborators whenever the bindings are singletons.
            // AnalyticsHolder is the import alias for app.destination.ImageDestinationResolver, so
            // the last argument is that resolver, which is also the eleventh argument of
            // ArtistViewStateMapper. ArtistViewStateMapper must not come to depend on
            // WallpaperViewStateMapper, or this lookup would recurse.
            6 ->
                WallpaperViewStateMapper(
                    scope.resolve(
                        null,
                        ArtistViewStateMapper::class,
                        null,
                    ) as ArtistViewStateMapper,
                    scope.resolve(
                        null,
                        Config::class,
                        null,
                    ) as Config,
                    scope.resolve(
                        null,
                        LayoutMetrics::class,
                        null,
                    ) as LayoutMetrics,
                    scope.resolve(
                        null,
                        ScreenRegistry::class,
                        null,
                    ) as ScreenRegistry,
                    scope.resolve(
                        null,
                        Uploader::class,
                        null,
                    ) as Uploader,
                    scope.resolve(
                        null,
                        PaywallButtons::class,
                        null,
                    ) as PaywallButtons,
                    scope.resolve(
                        null,
                        AnalyticsHolder::class,
                        null,
                    ) as AnalyticsHolder,
                )

            // Built without dependencies. The ArtistViewStateMapper recipe at index 19 looks up
            // ViewIdParser as its fourth argument, so when this is the binding for ViewIdParser,
            // the mapper receives an instance from here. Keeping it parameterless means that
            // lookup, deep inside the mapper's chain, cannot lead back into ScreenRegistry or the
            // other heavy collaborators.
            7 -> ViewIdParser()

            // Republishes the DelegatingViewModelFactory binding as
            // app.bucket.viewmodel.ComponentFactory2; the object is only retyped, not rebuilt.
            // StateViewModelFactory at index 14 and AppNavigator in the else branch both look up
            // ComponentFactory2, so they receive the delegating factory when that type is bound to
            // this recipe. Resolving it can run the recipe at index 11, which in turn builds
            // ViewModelFactoryCommon with more than seventy lookups. The first ComponentFactory2
            // request can therefore be the costliest one in this class.
            8 -> scope.resolve(
                null,
                DelegatingViewModelFactory::class,
                null,
            ) as ComponentFactory2

            // Resolves DisplayOptions, SettingsRegistry and ThemeState in that order. None of the
            // three is constructed by a recipe in this class, so building an IconFactory here does
            // not by itself run the ScreenRegistry or view-model chains. ThemeState is the same
            // unqualified lookup that ScreenComposer, AnalyticsTracker, ViewModelFactoryCommon and
            // AppNavigator make, so all of them see one theme object when that binding is a
            // singleton.
            9 ->
                IconFactory(
                    scope.resolve(
                        null,
                        DisplayOptions::class,
                        null,
                    ) as DisplayOptions,
                    scope.resolve(
                        null,
                        SettingsRegistry::class,
                        null,
                    ) as SettingsRegistry,
                    scope.resolve(
                        null,
                        ThemeState::class,
                        null,
                    ) as ThemeState,
                )

            // Arguments are positional and number more than seventy, so inserting or moving a
            // constructor parameter needs a matching resolve call at the same position here.
            // WallpaperStatusController is resolved twice in a row with the same key, so both
            // parameters get what that one binding returns. Plain Notifier (app.permission) and
            // app.state.Notifier are different types. LicenseRepositoryImpl and LicenseRepository
            // are looked up under separate keys. The two LazyProvider lookups differ only by
            // qualifier, primaryLazy then secondaryLazy, so exchanging them swaps the providers
            // with no compile error.
            10 ->
                ViewModelFactoryCommon(
                    scope.resolve(
                        null,
                        ArtistRepository::class,
                        null,
                    ) as ArtistRepository,
                    scope.resolve(
                        null,
                        ScreenComposer::class,
                        null,
                    ) as ScreenComposer,
                    scope.resolve(
                        null,
                        WallpaperDependencies::class,
                        null,
                    ) as WallpaperDependencies,
                    scope.resolve(
                        null,
                        ArtistListBuilder::class,
                        null,
                    ) as ArtistListBuilder,
                    scope.resolve(
                        null,
                        ArtistViewStateMapper::class,
                        null,
                    ) as ArtistViewStateMapper,
                    scope.resolve(
                        null,
                        ErrorViewFactory::class,
                        null,
                    ) as ErrorViewFactory,
                    scope.resolve(
                        null,
                        PaywallContentBuilder::class,
                        null,
                    ) as PaywallContentBuilder,
                    scope.resolve(
                        null,
                        ConfigBundle::class,
                        null,
                    ) as ConfigBundle,
                    scope.resolve(
                        null,
                        AnalyticsTracker::class,
                        null,
                    ) as AnalyticsTracker,
                    scope.resolve(
                        null,
                        ScreenRegistry::class,
                        null,
                    ) as ScreenRegistry,
                    scope.resolve(
                        null,
                        LayoutMetrics::class,
                        null,
                    ) as LayoutMetrics,
                    scope.resolve(
                        null,
                        PaywallButtons::class,
                        null,
                    ) as PaywallButtons,
                    scope.resolve(
                        null,
                        Network2::class,
                        null,
                    ) as Network2,
                    scope.resolve(
                        null,
                        ShareTarget::class,
                        null,
                    ) as ShareTarget,
                    scope.resolve(
                        null,
                        FlowSettingsListener::class,
                        null,
                    ) as FlowSettingsListener,
                    scope.resolve(
                        null,
                        SettingsItemFactory::class,
                        null,
                    ) as SettingsItemFactory,
                    scope.resolve(
                        null,
                        SettingsSource::class,
                        null,
                    ) as SettingsSource,
                    scope.resolve(
                        null,
                        app.recent.RecentArtistsStore::class,
                        null,
                    ) as app.recent.RecentArtistsStore,
                    scope.resolve(
                        null,
                        app.download.Downloader::class,
                        null,
                    ) as app.download.Downloader,
                    scope.resolve(
                        null,
                        FadeColors::class,
                        null,
                    ) as FadeColors,
                    scope.resolve(
                        null,
                        ArtistScreenController::class,
                        null,
                    ) as ArtistScreenController,
                    scope.resolve(
                        null,
                        VisibilityTrackerFactory::class,
                        null,
                    ) as VisibilityTrackerFactory,
                    scope.resolve(
                        null,
                        StateFlowHolder::class,
                        null,
                    ) as StateFlowHolder,
                    scope.resolve(
                        null,
                        BackoffTimer::class,
                        null,
                    ) as BackoffTimer,
                    scope.resolve(
                        null,
                        app.session.SessionRepository::class,
                        null,
                    ) as app.session.SessionRepository,
                    scope.resolve(
                        null,
                        DashboardViewModel::class,
                        null,
                    ) as DashboardViewModel,
                    scope.resolve(
                        null,
                        QueueManager::class,
                        null,
                    ) as QueueManager,
                    scope.resolve(
                        null,
                        AbstractAdComponent::class,
                        null,
                    ) as AbstractAdComponent,
                    scope.resolve(
                        null,
                        Locale2::class,
                        null,
                    ) as Locale2,
                    scope.resolve(
                        null,
                        StoreLauncher::class,
                        null,
                    ) as StoreLauncher,
                    scope.resolve(
                        null,
                        Notifier::class,
                        null,
                    ) as Notifier,
                    scope.resolve(
                        null,
                        app.share.ShareSheet::class,
                        null,
                    ) as app.share.ShareSheet,
                    scope.resolve(
                        null,
                        WallpaperViewModel::class,
                        null,
                    ) as WallpaperViewModel,
                    scope.resolve(
                        null,
                        PlaylistEditor::class,
                        null,
                    ) as PlaylistEditor,
                    scope.resolve(
                        null,
                        ResourceProvider::class,
                        null,
                    ) as ResourceProvider,
                    scope.resolve(
                        null,
                        WallpaperStatusController::class,
                        null,
                    ) as WallpaperStatusController,
                    scope.resolve(
                        null,
                        WallpaperStatusController::class,
                        null,
                    ) as WallpaperStatusController,
                    scope.resolve(
                        null,
                        WallpaperDownloadScheduler::class,
                        null,
                    ) as WallpaperDownloadScheduler,
                    scope.resolve(
                        null,
                        AccountManager::class,
                        null,
                    ) as AccountManager,
                    scope.resolve(
                        null,
                        Repository::class,
                        null,
                    ) as Repository,
                    scope.resolve(
                        null,
                        ArtworkSource::class,
                        null,
                    ) as ArtworkSource,
                    scope.resolve(
                        null,
                        app.errors.Parser::class,
                        null,
                    ) as app.errors.Parser,
                    scope.resolve(
                        null,
                        Client::class,
                        null,
                    ) as Client,
                    scope.resolve(
                        null,
                        FlowMarker::class,
                        null,
                    ) as FlowMarker,
                    scope.resolve(
                        null,
                        LookupSyncSource::class,
                        null,
                    ) as LookupSyncSource,
                    scope.resolve(
                        null,
                        app.license2.LicenseRepositoryImpl::class,
                        null,
                    ) as app.license2.LicenseRepositoryImpl,
                    scope.resolve(
                        null,
                        LoaderModel::class,
                        null,
                    ) as LoaderModel,
                    scope.resolve(
                        null,
                        app.licenses.LicenseSource::class,
                        null,
                    ) as app.licenses.LicenseSource,
                    scope.resolve(
                        null,
                        app.feed.state.FeedDependencies::class,
                        null,
                    ) as app.feed.state.FeedDependencies,
                    scope.resolve(
                        null,
                        app.state.Notifier::class,
                        null,
                    ) as app.state.Notifier,
                    scope.resolve(
                        null,
                        app.flow.session.NetworkStateMonitor::class,
                        null,
                    ) as app.flow.session.NetworkStateMonitor,
                    scope.resolve(
                        null,
                        ApiClient::class,
                        null,
                    ) as ApiClient,
                    scope.resolve(
                        null,
                        app.license2.LicenseRepository::class,
                        null,
                    ) as app.license2.LicenseRepository,
                    scope.resolve(
                        null,
                        app.account.AccountSource::class,
                        null,
                    ) as app.account.AccountSource,
                    scope.resolve(
                        null,
                        app.factory.BottomSheetViewStateProviderRegistry::class,
                        null,
                    ) as app.factory.BottomSheetViewStateProviderRegistry,
                    scope.resolve(
                        null,
                        LazyProvider::class,
                        Qualifiers.primaryLazy,
                    ) as LazyProvider,
                    scope.resolve(
                        null,
                        LazyProvider::class,
                        Qualifiers.secondaryLazy,
                    ) as LazyProvider,
                    scope.resolve(
                        null,
                        ThemeState::class,
                        null,
                    ) as ThemeState,
                    scope.resolve(
                        null,
                        UiState::class,
                        null,
                    ) as UiState,
                    scope.resolve(
                        null,
                        BucketFlow::class,
                        null,
                    ) as BucketFlow,
                    scope.resolve(
                        null,
                        CacheStore::class,
                        null,
                    ) as CacheStore,
                    scope.resolve(
                        null,
                        appstate.AppStateManager::class,
                        null,
                    ) as appstate.AppStateManager,
                    scope.resolve(
                        null,
                        navigation.NavigationHistory::class,
                        null,
                    ) as navigation.NavigationHistory,
                    scope.resolve(
                        null,
                        auth.AuthManager::class,
                        null,
                    ) as auth.AuthManager,
                    scope.resolve(
                        null,
                        auth.AuthValidator::class,
                        null,
                    ) as auth.AuthValidator,
                    scope.resolve(
                        null,
                        session.SharedSignInViewModel::class,
                        null,
                    ) as session.SharedSignInViewModel,
                    scope.resolve(
                        null,
                        billing.BillingRepository::class,
                        null,
                    ) as billing.BillingRepository,
                    scope.resolve(
                        null,
                        account.AccountRepository::class,
                        null,
                    ) as account.AccountRepository,
                    scope.resolve(
                        null,
                        auth.AuthRepository::class,
                        null,
                    ) as auth.AuthRepository,
                    scope.resolve(
                        null,
                        auth.AuthStatusProvider::class,
                        null,
                    ) as auth.AuthStatusProvider,
                    scope.resolve(
                        null,
                        ads.AdManager::class,
                        null,
                    ) as ads.AdManager,
                )

            // Combines ViewModelFactoryCommon with ViewModelGuard, in that order. The first lookup
            // is the heaviest in this class: ViewModelFactoryCommon's recipe at index 10 needs
            // ScreenComposer, WallpaperDependencies, WallpaperViewModel and PlaylistEditor, each
            // of which has its own recipe here. On a cold graph, with those types bound to these
            // recipes, many objects in this class are constructed during this one call. The guard,
            // from index 13, has no dependencies and is resolved last.
            11 ->
                DelegatingViewModelFactory(
                    scope.resolve(
                        null,
                        ViewModelFactoryCommon::class,
                        null,
                    ) as ViewModelFactoryCommon,
                    scope.resolve(
                        null,
                        ViewModelGuard::class,
                        null,
                    ) as ViewModelGuard,
                )

            // Aliases ProviderPair from branch 23 as the flow8 SyncSource. That type is a
            // different one from LookupSyncSource, the app.lookup type imported under an alias and
            // named in the first commit's branch 10. The two must not be swapped.
            12 -> scope.resolve(
                null,
                ProviderPair::class,
                null,
            ) as SyncSource

            // Built with no collaborators. DelegatingViewModelFactory's recipe at index 11 looks
            // it up as its second argument, after ViewModelFactoryCommon, so by then the large
            // common factory already exists. Giving the guard dependencies that lead back to
            // DelegatingViewModelFactory or ComponentFactory2 would make that resolution recurse.
            13 -> ViewModelGuard()

            // Takes whatever is bound for ComponentFactory2 rather than naming
            // DelegatingViewModelFactory, so changing that binding changes what this factory wraps
            // without touching this branch. In this class, index 8 is the recipe that returns an
            // object of that type. AppNavigator makes the same ComponentFactory2 lookup, so both
            // share one object when the binding is a singleton.
            14 ->
                StateViewModelFactory(
                    scope.resolve(
                        null,
                        ComponentFactory2::class,
                        null,
                    ) as ComponentFactory2,
                )

            // LayoutMetrics receives its provider by interface. Index 16 yields the
            // WindowFrameHolder typed as LayoutProvider, and WindowFrameHolder's recipe at index
            // 17 needs window state, image state flows and the background dispatcher. When the
            // bindings follow these recipes, the metrics therefore come from that holder.
            // LayoutMetrics is looked up by the recipes at indices 6, 10, 18, 19 and 28 and by
            // AppNavigator, so a change in what LayoutProvider resolves to reaches all of them.
            15 ->
                LayoutMetrics(
                    scope.resolve(
                        null,
                        LayoutProvider::class,
                        null,
                    ) as LayoutProvider,
                )

            // Exposes the WindowFrameHolder binding as app.artist.LayoutProvider, the type
            // LayoutMetrics asks for at index 15; this branch constructs no second holder. The key
            // is WindowFrameHolder's class, so the recipe at index 17 and its three lookups run on
            // first resolution when WindowFrameHolder is bound to it. The cast throws
            // ClassCastException at resolution if the holder stops implementing LayoutProvider.
            16 -> scope.resolve(
                null,
                WindowFrameHolder::class,
                null,
            ) as LayoutProvider

            // Takes three arguments: WindowStateSource, action.image.bucket.StateFlows, and the
            // dispatcher qualified backgroundDispatcher, passed bare rather than wrapped in a
            // CoroutineScope. That qualifier is distinct from the ioDispatcher and uiDispatcher
            // used by other recipes here, so a scope without a backgroundDispatcher binding fails
            // at this lookup even when the others exist. When LayoutProvider and LayoutMetrics are
            // bound through these recipes, that failure blocks every recipe needing LayoutMetrics.
            17 ->
                WindowFrameHolder(
                    scope.resolve(
                        null,
                        WindowStateSource::class,
                        null,
                    ) as WindowStateSource,
                    scope.resolve(
                        null,
                        StateFlows::class,
                        null,
                    ) as StateFlows,
                    scope.resolve(
                        null,
                        CoroutineDispatcher::class,
                        Qualifiers.backgroundDispatcher,
                    ) as CoroutineDispatcher,
                )

            // Takes seventeen positional arguments. The first, WallpaperViewStateMapper, has a
            // recipe at index 6 that itself looks up ArtistViewStateMapper, so on a cold graph the
            // artist mapper is built during the first lookup and the third lookup asks the scope
            // for it again. Crypto is the import alias for app.imagespec.ImageSpecFactory and
            // AuthProvider the alias for app.license2.LicenseRepository. WallpaperDependencies,
            // ViewModelFactoryCommon and AppNavigator all take a ScreenComposer, so none of them
            // may be among its dependencies.
            18 ->
                ScreenComposer(
                    scope.resolve(
                        null,
                        WallpaperViewStateMapper::class,
                        null,
                    ) as WallpaperViewStateMapper,
                    scope.resolve(
                        null,
                        ScreenRegistry::class,
                        null,
                    ) as ScreenRegistry,
                    scope.resolve(
                        null,
                        ArtistViewStateMapper::class,
                        null,
                    ) as ArtistViewStateMapper,
                    scope.resolve(
                        null,
                        LayoutMetrics::class,
                        null,
                    ) as LayoutMetrics,
                    scope.resolve(
                        null,
                        Config::class,
                        null,
                    ) as Config,
                    scope.resolve(
                        null,
                        Crypto::class,
                        null,
                    ) as Crypto,
                    scope.resolve(
                        null,
                        Uploader::class,
                        null,
                    ) as Uploader,
                    scope.resolve(
                        null,
                        SettingsItemFactory::class,
                        null,
                    ) as SettingsItemFactory,
                    scope.resolve(
                        null,
                        ThemeState::class,
                        null,
                    ) as ThemeState,
                    scope.resolve(
                        null,
                        Cursor2::class,
                        null,
                    ) as Cursor2,
                    scope.resolve(
                        null,
                        PaywallButtons::class,
                        null,
                    ) as PaywallButtons,
                    scope.resolve(
                        null,
                        Network2::class,
                        null,
                    ) as Network2,
                    scope.resolve(
                        null,
                        SettingsRegistry::class,
                        null,
                    ) as SettingsRegistry,
                    scope.resolve(
                        null,
                        SettingsSource::class,
                        null,
                    ) as SettingsSource,
                    scope.resolve(
                        null,
                        ArtistsCatalog::class,
                        null,
                    ) as ArtistsCatalog,
                    scope.resolve(
                        null,
                        AuthProvider::class,
                        null,
                    ) as AuthProvider,
                    scope.resolve(
                        null,
                        CacheStore::class,
                        null,
                    ) as CacheStore,
                )

            // Takes thirteen arguments; its ViewIdParser comes from the scope, and index 7 is the
            // recipe here that builds one. SyncScheduler is the import alias for
            // app.imageresolver.ImageRepository and AnalyticsHolder the alias for
            // app.destination.ImageDestinationResolver, so the ninth and eleventh arguments are
            // those types whatever the local names suggest. WallpaperViewStateMapper,
            // ScreenComposer and WallpaperDependencies all look up ArtistViewStateMapper. Because
            // Koin resolves eagerly inside a definition, this mapper must not depend on any of
            // them, directly or through its collaborators.
            19 ->
                ArtistViewStateMapper(
                    scope.resolve(
                        null,
                        ScreenRegistry::class,
                        null,
                    ) as ScreenRegistry,
                    scope.resolve(
                        null,
                        Config::class,
                        null,
                    ) as Config,
                    scope.resolve(
                        null,
                        LayoutMetrics::class,
                        null,
                    ) as LayoutMetrics,
                    scope.resolve(
                        null,
                        ViewIdParser::class,
                        null,
                    ) as ViewIdParser,
                    scope.resolve(
                        null,
                        Crypto::class,
                        null,
                    ) as Crypto,
                    scope.resolve(
                        null,
                        Uploader::class,
                        null,
                    ) as Uploader,
                    scope.resolve(
                        null,
                        Network2::class,
                        null,
                    ) as Network2,
                    scope.resolve(
                        null,
                        SettingsRegistry::class,
                        null,
                    ) as SettingsRegistry,
                    scope.resolve(
                        null,
                        SyncScheduler::class,
                        null,
                    ) as SyncScheduler,
                    scope.resolve(
                        null,
                        app.artist.ShowcaseConfig::class,
                        null,
                    ) as app.artist.ShowcaseConfig,
                    scope.resolve(
                        null,
                        AnalyticsHolder::class,
                        null,
                    ) as AnalyticsHolder,
                    scope.resolve(
                        null,
                        DataSourceHolder::class,
                        null,
                    ) as DataSourceHolder,
                    scope.resolve(
                        null,
                        CacheStore::class,
                        null,
                    ) as CacheStore,
                )

            // Takes nine arguments, ending with the dispatcher qualified ioDispatcher passed bare.
            // That is the same qualifier ScreenRegistry's recipe wraps in a CoroutineScope.
            // Repository here is app.accountsync.Repository and Database is tracking.Database.
            // WindowStateSource is also looked up by WindowFrameHolder at index 17, so both
            // receive the same source when that binding is a singleton. ViewModelFactoryCommon and
            // AppNavigator each take an AnalyticsTracker, so this recipe runs inside either of
            // their chains on a cold graph.
            20 ->
                AnalyticsTracker(
                    scope.resolve(
                        null,
                        Pipeline::class,
                        null,
                    ) as Pipeline,
                    scope.resolve(
                        null,
                        ThemeState::class,
                        null,
                    ) as ThemeState,
                    scope.resolve(
                        null,
                        Repository::class,
                        null,
                    ) as Repository,
                    scope.resolve(
                        null,
                        DeviceInfo::class,
                        null,
                    ) as DeviceInfo,
                    scope.resolve(
                        null,
                        SettingsSource::class,
                        null,
                    ) as SettingsSource,
                    scope.resolve(
                        null,
                        WindowStateSource::class,
                        null,
                    ) as WindowStateSource,
                    scope.resolve(
                        null,
                        Database::class,
                        null,
                    ) as Database,
                    scope.resolve(
                        null,
                        EventBus::class,
                        null,
                    ) as EventBus,
                    scope.resolve(
                        null,
                        CoroutineDispatcher::class,
                        Qualifiers.ioDispatcher,
                    ) as CoroutineDispatcher,
                )

            // Plain constructor with no lookups, and no other recipe in this class resolves
            // StringFormatter. Any constructor parameters added later must be resolved here in
            // declaration order, since arguments are matched by position.
            21 -> StringFormatter()

            // Takes fifteen arguments. DownloadManager is the import alias for
            // wallpaper.download.WallpaperDownloader, while the ninth argument is
            // app.wallpaper.download2.WallpaperDownloader, a different class. WallpaperSource
            // aliases app.wallpaper.cache.WallpaperBitmapCache, and plain Notifier is
            // app.permission.Notifier. CurrentWallpaperRepository is resolved at positions seven
            // and thirteen with the same key, so both parameters get what that binding returns.
            // Threading arrives through DispatcherProvider, and none of this recipe's own lookups
            // uses a qualifier.
            22 ->
                WallpaperViewModel(
                    scope.resolve(
                        null,
                        ArtistRepository::class,
                        null,
                    ) as ArtistRepository,
                    scope.resolve(
                        null,
                        ScreenPresenter::class,
                        null,
                    ) as ScreenPresenter,
                    scope.resolve(
                        null,
                        AuthProvider::class,
                        null,
                    ) as AuthProvider,
                    scope.resolve(
                        null,
                        DownloadManager::class,
                        null,
                    ) as DownloadManager,
                    scope.resolve(
                        null,
                        WallpaperSource::class,
                        null,
                    ) as WallpaperSource,
                    scope.resolve(
                        null,
                        app.photo.repository.PhotoRepositories::class,
                        null,
                    ) as app.photo.repository.PhotoRepositories,
                    scope.resolve(
                        null,
                        CurrentWallpaperRepository::class,
                        null,
                    ) as CurrentWallpaperRepository,
                    scope.resolve(
                        null,
                        QueueManager::class,
                        null,
                    ) as QueueManager,
                    scope.resolve(
                        null,
                        app.wallpaper.download2.WallpaperDownloader::class,
                        null,
                    ) as app.wallpaper.download2.WallpaperDownloader,
                    scope.resolve(
                        null,
                        Notifier::class,
                        null,
                    ) as Notifier,
                    scope.resolve(
                        null,
                        DispatcherProvider::class,
                        null,
                    ) as DispatcherProvider,
                    scope.resolve(
                        null,
                        WallpaperStateFactory::class,
                        null,
                    ) as WallpaperStateFactory,
                    scope.resolve(
                        null,
                        CurrentWallpaperRepository::class,
                        null,
                    ) as CurrentWallpaperRepository,
                    scope.resolve(
                        null,
                        ConnectivityMonitor::class,
                        null,
                    ) as ConnectivityMonitor,
                    scope.resolve(
                        null,
                        SettingsSource::class,
                        null,
                    ) as SettingsSource,
                )

            // Pairs ScreenPresenter and ConnectivityMonitor, in that positional order.
            // ScreenRegistry's recipe at index 5 and WallpaperViewModel's at index 22 make both of
            // the same unqualified lookups, so all three receive whatever those bindings provide.
            // AppNavigator in the else branch also looks up ScreenPresenter but casts it to
            // app.screen.BaseNavigator. The ScreenPresenter binding must therefore implement
            // BaseNavigator, or that branch throws ClassCastException.
            23 ->
                ProviderPair(
                    scope.resolve(
                        null,
                        ScreenPresenter::class,
                        null,
                    ) as ScreenPresenter,
                    scope.resolve(
                        null,
                        ConnectivityMonitor::class,
                        null,
                    ) as ConnectivityMonitor,
                )

            // WallpaperViewModel's recipe at index 22 takes WallpaperStateFactory as its twelfth
            // argument, so these four collaborators reach that view model through this factory
            // when the binding points here. ScreenRegistry comes first, so on a cold graph its
            // nineteen lookups, including the ioDispatcher-qualified one, complete before
            // PaywallButtons is resolved.
            24 ->
                WallpaperStateFactory(
                    scope.resolve(
                        null,
                        ScreenRegistry::class,
                        null,
                    ) as ScreenRegistry,
                    scope.resolve(
                        null,
                        PaywallButtons::class,
                        null,
                    ) as PaywallButtons,
                    scope.resolve(
                        null,
                        SettingsRegistry::class,
                        null,
                    ) as SettingsRegistry,
                    scope.resolve(
                        null,
                        Network2::class,
                        null,
                    ) as Network2,
                )

            // The only recipe here that reads values out of a dependency instead of passing the
            // dependency through. Its body is a block so the settings object can be held in a
            // local before the ids are built.
            25 -> {
                // One lookup serves both identifiers, so both come from the same SettingsSource
                // object. Two separate lookups could yield two objects if that binding creates a
                // new one per request.
                val settings = scope.resolve(
                    null,
                    SettingsSource::class,
                    null,
                ) as SettingsSource
                // The properties are read when this recipe runs, and their values at that moment
                // go into the ids. For settings with versionName "5.1" and displayName "Studio",
                // the result is ContentIds(remix = RemixId("5.1"), design = DesignId("Studio")).
                // The version name feeds the remix id and the display name feeds the design id, so
                // swapping the named arguments would swap the identifiers without any compile
                // error.
                ContentIds(
                    remix =
                        RemixId(
                            name =
                                settings.versionName,
                        ),
                    design =
                        DesignId(
                            name =
                                settings.displayName,
                        ),
                )
            }

            // Uses WallpaperStateFactory2 from branch 27, and is itself injected into
            // the first commit's ViewModelFactoryCommon in branch 10.
            26 ->
                PlaylistEditor(
                    scope.resolve(
                        null,
                        ResourceProvider::class,
                        null,
                    ) as ResourceProvider,
                    scope.resolve(
                        null,
                        DownloadManager::class,
                        null,
                    ) as DownloadManager,
                    scope.resolve(
                        null,
                        ArtistRepository::class,
                        null,
                    ) as ArtistRepository,
                    scope.resolve(
                        null,
                        AuthProvider::class,
                        null,
                    ) as AuthProvider,
                    scope.resolve(
                        null,
                        WallpaperSource::class,
                        null,
                    ) as WallpaperSource,
                    scope.resolve(
                        null,
                        WallpaperStatusController::class,
                        null,
                    ) as WallpaperStatusController,
                    scope.resolve(
                        null,
                        CurrentWallpaperRepository::class,
                        null,
                    ) as CurrentWallpaperRepository,
                    scope.resolve(
                        null,
                        DispatcherProvider::class,
                        null,
                    ) as DispatcherProvider,
                    scope.resolve(
                        null,
                        Notifier::class,
                        null,
                    ) as Notifier,
                    scope.resolve(
                        null,
                        WallpaperStateFactory2::class,
                        null,
                    ) as WallpaperStateFactory2,
                    scope.resolve(
                        null,
                        SettingsSource::class,
                        null,
                    ) as SettingsSource,
                )

            // All four lookups also appear in ScreenComposer's recipe at index 18. If
            // ScreenComposer was resolved earlier and these types are singletons, building this
            // factory therefore creates nothing beyond the factory itself.
            27 ->
                WallpaperStateFactory2(
                    scope.resolve(
                        null,
                        ScreenRegistry::class,
                        null,
                    ) as ScreenRegistry,
                    scope.resolve(
                        null,
                        PaywallButtons::class,
                        null,
                    ) as PaywallButtons,
                    scope.resolve(
                        null,
                        SettingsRegistry::class,
                        null,
                    ) as SettingsRegistry,
                    scope.resolve(
                        null,
                        Network2::class,
                        null,
                    ) as Network2,
                )

            // Takes fifteen arguments, the last a CoroutineScope built around the dispatcher
            // qualified uiDispatcher. CoroutineScope(context) adds a fresh Job when the context
            // has none, so each run of this recipe makes an independent scope. Cancelling it does
            // not cancel the io-based scope given to ScreenRegistry or the ui-based one
            // AppNavigator receives. The first argument, ScreenComposer, pulls in both view-state
            // mappers, which this recipe then looks up again directly.
            28 ->
                WallpaperDependencies(
                    scope.resolve(
                        null,
                        ScreenComposer::class,
                        null,
                    ) as ScreenComposer,
                    scope.resolve(
                        null,
                        ArtistViewStateMapper::class,
                        null,
                    ) as ArtistViewStateMapper,
                    scope.resolve(
                        null,
                        ScreenRegistry::class,
                        null,
                    ) as ScreenRegistry,
                    scope.resolve(
                        null,
                        Config::class,
                        null,
                    ) as Config,
                    scope.resolve(
                        null,
                        LayoutMetrics::class,
                        null,
                    ) as LayoutMetrics,
                    scope.resolve(
                        null,
                        WallpaperViewStateMapper::class,
                        null,
                    ) as WallpaperViewStateMapper,
                    scope.resolve(
                        null,
                        Crypto::class,
                        null,
                    ) as Crypto,
                    scope.resolve(
                        null,
                        ScreenPresenter::class,
                        null,
                    ) as ScreenPresenter,
                    scope.resolve(
                        null,
                        SettingsSource::class,
                        null,
                    ) as SettingsSource,
                    scope.resolve(
                        null,
                        PaywallButtons::class,
                        null,
                    ) as PaywallButtons,
                    scope.resolve(
                        null,
                        Network2::class,
                        null,
                    ) as Network2,
                    scope.resolve(
                        null,
                        SettingsRegistry::class,
                        null,
                    ) as SettingsRegistry,
                    scope.resolve(
                        null,
                        AppRepository::class,
                        null,
                    ) as AppRepository,
                    scope.resolve(
                        null,
                        CacheStore::class,
                        null,
                    ) as CacheStore,
                    CoroutineScope(scope.resolve(
                        null,
                        CoroutineDispatcher::class,
                        Qualifiers.uiDispatcher,
                    ) as CoroutineDispatcher),
                )

            else ->
                AppNavigator(
                    scope.resolve(
                        null,
                        Navigator::class,
                        null,
                    ) as Navigator,
                    scope.resolve(
                        null,
                        ArtistRepository::class,
                        null,
                    ) as ArtistRepository,
                    scope.resolve(
                        null,
                        NotificationService::class,
                        null,
                    ) as NotificationService,
                    scope.resolve(
                        null,
                        ScreenComposer::class,
                        null,
                    ) as ScreenComposer,
                    scope.resolve(
                        null,
                        HomeStateBuilder::class,
                        null,
                    ) as HomeStateBuilder,
                    scope.resolve(
                        null,
                        LayoutMetrics::class,
                        null,
                    ) as LayoutMetrics,
                    scope.resolve(
                        null,
                        Uploader::class,
                        null,
                    ) as Uploader,
                    scope.resolve(
                        null,
                        ViewModelParams::class,
                        null,
                    ) as ViewModelParams,
                    scope.resolve(
                        null,
                        ArtistScreenController::class,
                        null,
                    ) as ArtistScreenController,
                    scope.resolve(
                        null,
                        VisibilityTrackerFactory::class,
                        null,
                    ) as VisibilityTrackerFactory,
                    scope.resolve(
                        null,
                        FadeColors::class,
                        null,
                    ) as FadeColors,
                    scope.resolve(
                        null,
                        ExploreHeaderPresenter::class,
                        null,
                    ) as ExploreHeaderPresenter,
                    scope.resolve(
                        null,
                        SuggestedTabs::class,
                        null,
                    ) as SuggestedTabs,
                    scope.resolve(
                        null,
                        ScreenPresenter::class,
                        null,
                    ) as app.screen.BaseNavigator,
                    scope.resolve(
                        null,
                        AnalyticsTracker::class,
                        null,
                    ) as AnalyticsTracker,
                    scope.resolve(
                        null,
                        ComponentFactory2::class,
                        null,
                    ) as ComponentFactory2,
                    scope.resolve(
                        null,
                        AccountManager::class,
                        null,
                    ) as AccountManager,
                    scope.resolve(
                        null,
                        ArtworkSource::class,
                        null,
                    ) as ArtworkSource,
                    scope.resolve(
                        null,
                        ShareTarget::class,
                        null,
                    ) as ShareTarget,
                    scope.resolve(
                        null,
                        ThemeState::class,
                        null,
                    ) as ThemeState,
                    scope.resolve(
                        null,
                        StoreLauncher::class,
                        null,
                    ) as StoreLauncher,
                    scope.resolve(
                        null,
                        UiState::class,
                        null,
                    ) as UiState,
                    scope.resolve(
                        null,
                        app.state.Notifier::class,
                        null,
                    ) as app.state.Notifier,
                    scope.resolve(
                        null,
                        LoaderConfig::class,
                        null,
                    ) as LoaderConfig,
                    scope.resolve(
                        null,
                        SettingsSource::class,
                        null,
                    ) as SettingsSource,
                    scope.resolve(
                        null,
                        PlayerSnapshot::class,
                        null,
                    ) as PlayerSnapshot,
                    scope.resolve(
                        null,
                        ProfileStateHolder::class,
                        null,
                    ) as ProfileStateHolder,
                    scope.resolve(
                        null,
                        AuthStore::class,
                        null,
                    ) as AuthStore,
                    scope.resolve(
                        null,
                        FlagSource::class,
                        null,
                    ) as FlagSource,
                    scope.resolve(
                        null,
                        remoteconfig.ConfigStore::class,
                        null,
                    ) as remoteconfig.ConfigStore,
                    scope.resolve(
                        null,
                        EmitterSource::class,
                        null,
                    ) as EmitterSource,
                    scope.resolve(
                        null,
                        ApiClient::class,
                        null,
                    ) as ApiClient,
                    scope.resolve(
                        null,
                        app.factory.BottomSheetViewStateProviderRegistry::class,
                        null,
                    ) as app.factory.BottomSheetViewStateProviderRegistry,
                    scope.resolve(
                        null,
                        BillingClient::class,
                        null,
                    ) as BillingClient,
                    scope.resolve(
                        null,
                        Parser::class,
                        null,
                    ) as Parser,
                    scope.resolve(
                        null,
                        Repository::class,
                        null,
                    ) as Repository,
                    scope.resolve(
                        null,
                        app.ui3.ConfigValueSource::class,
                        null,
                    ) as app.ui3.ConfigValueSource,
                    scope.resolve(
                        null,
                        CacheStore::class,
                        null,
                    ) as CacheStore,
                    CoroutineScope(scope.resolve(
                        null,
                        CoroutineDispatcher::class,
                        Qualifiers.uiDispatcher,
                    ) as CoroutineDispatcher),
                )
        }
    }
}

/** Koin's [Scope.get] in the argument order the decompiled definitions call it: (parameters, class, qualifier). */
private fun Scope.resolve(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier?): Any = get(clazz, qualifier, parameters)
