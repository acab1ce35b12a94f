/*
 * Builds the screen view models the app asks for from one large set of injected dependencies,
 * choosing a constructor by the exact requested class. Callers pass the class, a screen argument
 * whose required type depends on that class, and extras. Some branches hand back objects that
 * already exist: the root navigator from Koin, or parts of the Koin-bound HomeViewModel. The rest
 * construct a new view model on every call. The navigator and the ViewHolderWrapper are made
 * lazily, once, and then reused. The sign-up and sign-in-flow branches call create again for a
 * SignInViewModel, and an unsupported class ends in IllegalArgumentException.
 */
package app.viewmodel2

import app.account.AccountViewModel
import app.account.AccountSource
import app.accountsync.Repository
import app.rewardad.AbstractAdComponent
import app.artist.AnalyticsTracker
import app.artist.ArtistViewStateMapper
import app.artist.LayoutMetrics
import app.artist.ScreenComposer
import app.artist.ScreenRegistry
import app.artist2.ArtistListBuilder
import app.artist2.ArtistViewModel
import app.artist2.AllArtistsViewModel as ArtistViewModel2
import app.artwork.ArtworkSource
import app.billing.sku.LoaderModel
import app.bucket.flow.BucketFlow
import app.bucket.viewmodel.ComponentFactory2
import app.bucket.viewmodel.ScopedViewModel
import app.collection.viewstate.CollectionRepository
import app.collection.viewstate.CollectionViewModel
import app.composer.ComposerViewModel
import widget.connections.ConnectionsPresenter
import app.timer.ApiClient
import app.license2.LicenseRepository as ApiConfig
import dashboard.DashboardViewModel
import dashboard.QueueManager
import data.wallpaper.WallpaperStatusController
import app.dataconsent.DataConsentViewModel
import app.debug.SettingsItemFactory
import app.debug.SettingsScreenModel
import app.share.ShareSheet as Power
import app.download4.ShareTarget
import app.empty.EmptyViewModel
import app.error.ErrorViewModel
import app.errorscreen.ErrorScreenViewModel
import app.explore.ExploreViewModel
import app.feature.BackoffTimer
import feature.argument.ArgumentViewModel
import app.feed.state.FeedDependencies as FeedRepository
import app.feed.state.FeedViewModel
import app.feed.content.ContentFeedViewModel
import app.feed.section.FeedSection
import app.feed.state.FeedStateViewModel
import app.flow.session.NetworkStateMonitor as ConnectivityMonitor
import app.flow10.SessionDispatcher
import app.flow2.FlowMarker
import app.flow8.ArtistRepository
import app.flow8.ArtistScreenController
import app.flows.ComposedFlow
import app.flows.ConfigBundle
import app.folder.FolderViewModel
import app.home.HomeViewModel
import app.home.onboarding.HomeOnboardingViewModel
import app.home.onboarding.ViewModelState
import app.image.stream.FadeColors
import app.factory.BottomSheetViewStateProviderRegistry as LoaderFactory
import app.recent.RecentArtistsStore as ItemSource
import app.license.LicenseViewModel
import app.license2.LicenseRepository as AuthProvider
import app.license2.LicenseRepositoryImpl as AuthProviderImpl
import app.licenses.LicenseSource
import browser.Locale2
import app.lookup.SyncSource
import app.navigation.ArtistIdScreenArgument as ArtistIdArgument
import app.navigation.CollectionIdScreenArgument as CollectionIdArgument
import app.navigation.CollectionRepositoryArgument
import app.navigation.ConnectionsScreenArgument as ConnectionsArgument
import app.navigation.ErrorScreenArgument as ErrorArgument
import app.navigation.FolderScreenArgument as FolderArgument
import app.navigation.ScreenArgument as PaywallArgument
import app.navigation.SettingsArgument
import app.navigation.WallpaperShowcaseScreenArgument as WallpaperShowcaseArgument
import app.navigation.WallpaperSingleActionScreenArgument as WallpaperSingleActionArgument
import app.paywall.PaywallContentBuilder
import app.paywall.PaywallViewModel
import app.paywall.ui.PaywallButtons
import app.permission.Notifier as PermissionNotifier
import app.errors.Parser as ProductState
import app.profile.ProfileViewModel
import account.AccountManager as ProtoWriter
import app.provider.LazyProvider
import app.purchase.PurchaseViewModel
import app.reader.ReaderPageLoader
import app.resolution.Network2
import app.reward.RewardAdErrorViewModel
import app.reward.error.AppShutdown
import app.reward.error.AppUpdateRequired
import app.reward.error.ErrorViewFactory
import app.reward.error.PermissionSystemMediaDeniedAndroid
import app.reward.error.PermissionSystemMediaDeniedIos
import app.reward.error.SubscriptionExpired
import app.reward.error.Template
import app.flow10.StateCollector
import app.util.launchCollect
import app.bucket.viewmodel.scope
import app.rewardad.video.CacheStore
import app.screen.AppNavigator
import app.screen.ViewHolderWrapper
import app.search.SearchResultsViewModel
import app.search.SearchViewModel
import app.session.SessionRepository
import app.settings3.SettingsViewModel
import app.settings5.SettingsSource
import app.settings6.FlowSettingsListener
import app.showcase.ShowcaseViewModel
import app.showcase2.WallpaperDependencies
import app.showcase2.WallpaperShowcaseViewModel
import app.showcase2.WallpaperSingleActionViewModel
import app.signin.SignUpViewModel
import auth.signin.SignInViewModel
import app.signinflow.SignInFlowViewModel
import app.state.Notifier
import app.state3.ScopedAppState
import app.flow11.StateFlowHolder
import app.storage.ContentStore
import app.store.StoreLauncher
import app.sync.SyncViewModel
import app.feed.render.quote
import theme.ThemeState
import tracking.Client
import app.ui.state.UiState
import visibility.VisibilityTrackerFactory
import data.wallpaper.WallpaperStatusController as DownloadQueue
import wallpaper.download.ResourceProvider
import app.wallpaper.download.WallpaperDownloadScheduler
import app.download.Downloader
import app.wallpaper3.PlaylistEditor
import app.wallpaper3.WallpaperViewModel as RecommendationSource
import kotlin.reflect.KClass
import app.screen.ScreenPresenter
import org.koin.java.KoinJavaComponent
import app.signin2.SignInViewModel as FirstRunSignInViewModel

/**
 * Holds every dependency the view models below can need, and create picks from these per class.
 * The field names do not follow the declared types (audioPlayer is a Network2, dispatchers is a
 * LicenseRepository), so wire a new view model by the type its constructor asks for, not by the
 * field name.
 */
class ViewModelFactoryCommon(private val navigator: ArtistRepository,
                             private val settingsRepository: ScreenComposer,
                             private val dataSource: WallpaperDependencies,
                             private val artistRepository: ArtistListBuilder,
                             private val userSession: ArtistViewStateMapper,
                             private val uiCoordinator: ErrorViewFactory,
                             private val paywallRepository: PaywallContentBuilder,
                             private val sessionStore: ConfigBundle,
                             private val analytics: AnalyticsTracker,
                             private val preferences: ScreenRegistry,
                             private val stateStore: LayoutMetrics,
                             private val eventBus: PaywallButtons,
                             private val audioPlayer: Network2,
                             private val networkClient: ShareTarget,
                             private val configRepository: FlowSettingsListener,
                             private val themeManager: SettingsItemFactory,
                             private val likesRepository: SettingsSource,
                             private val playlistRepository: ItemSource,
                             private val downloader: Downloader,
                             private val eventTracker: FadeColors,
                             private val connectivity: ArtistScreenController,
                             private val libraryRepository: VisibilityTrackerFactory,
                             private val imageLoader: StateFlowHolder,
                             private val folderRepository: BackoffTimer,
                             private val trackRepository: SessionRepository,
                             private val mediaRepository: DashboardViewModel,
                             private val queueManager: QueueManager,
                             private val searchRepository: AbstractAdComponent,
                             private val historyRepository: Locale2,
                             private val shareHelper: StoreLauncher,
                             private val ratingStore: PermissionNotifier,
                             private val radioService: Power,
                             private val recommendations: RecommendationSource,
                             private val playlistEditor: PlaylistEditor,
                             private val searchHistory: ResourceProvider,
                             private val favoritesStore: DownloadQueue,
                             private val profileStore: WallpaperStatusController,
                             private val subscriptionService: WallpaperDownloadScheduler,
                             private val accountManager: ProtoWriter,
                             private val permissions: Repository,
                             private val searchEngine: ArtworkSource,
                             private val purchaseManager: ProductState,
                             private val equalizer: Client,
                             private val flowMarker: FlowMarker,
                             private val cacheManager: SyncSource,
                             private val dispatchers: AuthProvider,
                             private val resourceProvider: LoaderModel,
                             private val offlineStore: LicenseSource,
                             private val networkMonitor: FeedRepository,
                             private val dataStore: Notifier,
                             private val logger: ConnectivityMonitor,
                             private val clock: ApiClient,
                             private val timer: ApiConfig,
                             private val clipboard: AccountSource,
                             private val imageCache: LoaderFactory,
                             private val resources: LazyProvider,
                             private val fallbackResources: LazyProvider,
                             private val toaster: ThemeState,
                             private val licenseChecker: UiState,
                             private val adsManager: BucketFlow,
                             private val billing: CacheStore,
                             private val appState: appstate.AppStateManager,
                             private val navigationHistory: navigation.NavigationHistory,
                             private val authManager: auth.AuthManager,
                             private val authValidator: auth.AuthValidator,
                             private val sharedSignIn: session.SharedSignInViewModel,
                             private val billingRepository: billing.BillingRepository,
                             private val accountRepository: account.AccountRepository,
                             private val authRepository: auth.AuthRepository,
                             private val authStatus: auth.AuthStatusProvider,
                             private val adManager: ads.AdManager) : ComponentFactory2 {
    // Lazy so that ViewHolderWrapper is built only on first use. Once built, the same instance is
    // passed to every view model that takes stateHolder.value, so they all share it.
    private val stateHolder = lazy { ViewHolderWrapper(this) }
    // Lazy so that the navigator is looked up once, on first request, and shared by this factory.
    // It is the app's root navigator (the bound ScreenPresenter), which takes this factory and so
    // cannot be handed to it. Every view model built here gets that same instance.
    private val appStateManagerLazy = lazy { KoinJavaComponent.get<ScreenPresenter>(ScreenPresenter::class.java) as AppNavigator }
    // Reading this property forces the lazy value.
    val appStateManager: AppNavigator get() = appStateManagerLazy.value
    // Returns the view model for modelClass. What args must be depends on the branch: most ignore
    // it, while the parameterised screens cast it to their own argument type. extras is only
    // passed on when create calls itself for a SignInViewModel. Apart from the two lazy fields the
    // factory keeps no state between calls, so each constructing branch makes a fresh object every
    // time.
    override fun create(modelClass: KClass<*>, args: Any?, extras: Function0<*>): ScopedViewModel {
        // Branches compare KClass values with ==, so only the exact class matches. Asking for a
        // supertype or subclass of a listed view model falls through to the else branch. The first
        // matching branch wins, so each class should appear only once.
        return when {
            // Returns the root navigator itself, not a new object. The first read of
            // appStateManager, here or in any later branch, triggers the Koin lookup.
            modelClass == AppNavigator::class -> appStateManager
            // This branch and the next four hand back objects held by the home view model instead
            // of building new ones. sessionViewModel is a Koin lookup of HomeViewModel on each
            // read and takes nothing from the navigator, so these branches need HomeViewModel
            // bound in Koin. Each value cast throws ClassCastException if the held object is of
            // another type.
            modelClass == HomeOnboardingViewModel::class -> appStateManager.sessionViewModel.onboardingViewModel.value as HomeOnboardingViewModel
            modelClass == ViewModelState::class -> appStateManager.sessionViewModel.stateViewModel.value as ViewModelState
            // HomeViewModel is answered with the Koin-bound instance, the same lookup the
            // neighbouring branches read from.
            modelClass == HomeViewModel::class -> appStateManager.sessionViewModel
            // exploreViewModel() is a call, unlike the value reads around it, so whether a new
            // object comes back each time is decided by HomeViewModel.
            modelClass == ExploreViewModel::class -> appStateManager.sessionViewModel.exploreViewModel()
            modelClass == ProfileViewModel::class -> appStateManager.sessionViewModel.profileViewModel.value as ProfileViewModel
            // For this and the showcase branch, a missing or wrongly typed args becomes
            // IllegalArgumentException("Failed requirement.") through as? with an elvis throw,
            // before any view model is built.
            modelClass == WallpaperSingleActionViewModel::class -> {
                val argument = args as? WallpaperSingleActionArgument ?: throw IllegalArgumentException("Failed requirement.")
                WallpaperSingleActionViewModel(argument, mediaRepository, navigator, dispatchers, appStateManager, trackRepository, queueManager, recommendations, profileStore, logger, eventBus, settingsRepository, preferences, billing, analytics)
            }
            // Takes stateHolder.value, so whichever view model asks for it first causes the shared
            // ViewHolderWrapper to be built with this factory.
            modelClass == WallpaperShowcaseViewModel::class -> {
                val argument = args as? WallpaperShowcaseArgument ?: throw IllegalArgumentException("Failed requirement.")
                WallpaperShowcaseViewModel(argument, searchHistory, navigator, analytics, dispatchers, appStateManager, playlistRepository, eventTracker, mediaRepository, queueManager, imageLoader, playlistEditor, favoritesStore, profileStore, radioService, dataSource, stateStore, likesRepository, audioPlayer, cacheManager, imageCache, stateHolder.value)
            }
            // The sign-up screen gets its own new SignInViewModel, made by this factory. It is
            // not shared with the SignInViewModel entry below.
            modelClass == SignUpViewModel::class -> SignUpViewModel(navigator, settingsRepository, create(SignInViewModel::class, null, extras) as SignInViewModel)
            // A plain as cast, so a null or differently typed args fails with a cast exception
            // instead of the IllegalArgumentException used by the as? branches. Only artistId is
            // read: for an argument whose artistId is A, the view model is built for A.
            modelClass == ArtistViewModel::class -> {
                val argument = args as ArtistIdArgument
                ArtistViewModel(argument.artistId, navigator, playlistRepository, networkClient, artistRepository, appStateManager, libraryRepository, eventTracker, shareHelper, analytics, imageLoader)
            }
            // The aliased AllArtistsViewModel needs no argument, and args is ignored here.
            modelClass == ArtistViewModel2::class -> ArtistViewModel2(navigator, settingsRepository, eventTracker, analytics)
            // EmptyViewModel has no dependencies and ignores args.
            modelClass == EmptyViewModel::class -> EmptyViewModel()
            // Both collectionId and firstWallpaperId come from the same argument. This view model
            // shares the stateHolder wrapper with the showcase view model.
            modelClass == CollectionViewModel::class -> {
                val argument = args as CollectionIdArgument
                CollectionViewModel(argument.collectionId, argument.firstWallpaperId, navigator, playlistRepository, searchHistory, subscriptionService, networkClient, settingsRepository, eventTracker, preferences, libraryRepository, ratingStore, appStateManager, imageCache, stateHolder.value, analytics)
            }
            // Only folderId is taken from the argument, and the rest are factory fields.
            modelClass == FolderViewModel::class -> {
                val argument = args as FolderArgument
                FolderViewModel(argument.folderId, folderRepository, appStateManager, networkClient, settingsRepository, eventTracker, libraryRepository, toaster, analytics)
            }
            // Unlike the collection view model, this one receives the whole argument object,
            // checked with as? so that a wrong type gives IllegalArgumentException.
            modelClass == CollectionRepository::class -> {
                val argument = args as? CollectionRepositoryArgument ?: throw IllegalArgumentException("Failed requirement.")
                CollectionRepository(argument, searchHistory, subscriptionService, navigator, eventBus, resourceProvider, downloader, ratingStore, settingsRepository, preferences, audioPlayer, billing, analytics)
            }
            // Reads only initialConnectionType from a ConnectionsScreenArgument, so a null args
            // fails the cast.
            modelClass == ConnectionsPresenter::class -> ConnectionsPresenter((args as ConnectionsArgument).initialConnectionType, navigator, analytics, settingsRepository)
            // From here to SyncViewModel, several branches share one shape: navigator, a singleton
            // object, the ErrorViewFactory and analytics. The object passed (AppShutdown,
            // AppUpdateRequired, PermissionSystemMediaDeniedAndroid and so on) is the only
            // argument that differs between them.
            modelClass == ShowcaseViewModel::class -> ShowcaseViewModel(appStateManager, AppShutdown.INSTANCE, uiCoordinator, analytics)
            modelClass == ReaderPageLoader::class -> ReaderPageLoader(appStateManager, AppUpdateRequired.INSTANCE, uiCoordinator, analytics)
            // ErrorViewModel, ArgumentViewModel, FeedSection, RewardAdErrorViewModel,
            // ErrorScreenViewModel and ScopedAppState all expect an ErrorScreenArgument in args.
            // The plain as cast means any other value throws.
            modelClass == ErrorViewModel::class -> ErrorViewModel(args as ErrorArgument, appStateManager, uiCoordinator, analytics)
            modelClass == ArgumentViewModel::class -> ArgumentViewModel(args as ErrorArgument, appStateManager, logger, uiCoordinator, analytics)
            modelClass == ContentStore::class -> ContentStore(appStateManager, PermissionSystemMediaDeniedAndroid.INSTANCE, uiCoordinator, analytics)
            modelClass == FeedStateViewModel::class -> FeedStateViewModel(appStateManager, PermissionSystemMediaDeniedIos.INSTANCE, uiCoordinator, analytics)
            modelClass == FeedSection::class -> FeedSection(args as ErrorArgument, appStateManager, uiCoordinator, analytics)
            // ContentFeedViewModel takes the BucketFlow field in place of a singleton object and
            // also takes the ScreenRegistry.
            modelClass == ContentFeedViewModel::class -> ContentFeedViewModel(appStateManager, adsManager, uiCoordinator, analytics, preferences)
            modelClass == RewardAdErrorViewModel::class -> RewardAdErrorViewModel(args as ErrorArgument, navigator, settingsRepository, appStateManager, logger, purchaseManager, shareHelper, audioPlayer, analytics)
            modelClass == ErrorScreenViewModel::class -> ErrorScreenViewModel(args as ErrorArgument, appStateManager, uiCoordinator, analytics)
            modelClass == SyncViewModel::class -> SyncViewModel(appStateManager, Template.INSTANCE, uiCoordinator, analytics)
            // The navigator is read once into stateManager, so the view model and the collector
            // below are given the same reference.
            modelClass == SessionDispatcher::class -> {
                val stateManager = appStateManager
                // The view model has to exist first, since the collection below runs in its scope.
                // The cast of dispatchers to LicenseRepositoryImpl needs the bound
                // LicenseRepository to be that implementation; any other throws ClassCastException
                // before anything is returned.
                val viewModel = SessionDispatcher(stateManager, SubscriptionExpired.INSTANCE, uiCoordinator, analytics)
                // Collect the licence state in the new view model's scope
                (dispatchers as AuthProviderImpl).getLicenseStateFlow().launchCollect(viewModel.scope, StateCollector(stateManager, 0))
                // Returned only after launchCollect has been called on its scope.
                viewModel
            }
            // ScopedAppState takes the ErrorScreenArgument plus the usual navigator,
            // ErrorViewFactory and analytics.
            modelClass == ScopedAppState::class -> ScopedAppState(args as ErrorArgument, appStateManager, uiCoordinator, analytics)
            // Like the sign-up branch, this calls create again with null args. For example,
            // create(SignInFlowViewModel::class, x, e) leads to create(SignInViewModel::class,
            // null, e), which builds a fresh SignInViewModel, and that becomes the fifth
            // constructor argument. The cast holds because that branch constructs a
            // SignInViewModel.
            modelClass == SignInFlowViewModel::class -> SignInFlowViewModel(appStateManager, navigator, settingsRepository, userSession, create(SignInViewModel::class, null, extras) as SignInViewModel, accountManager, permissions, dispatchers, connectivity, preferences, analytics, billing)
            // SettingsScreenModel needs a SettingsArgument, while the SettingsViewModel below
            // takes none.
            modelClass == SettingsScreenModel::class -> SettingsScreenModel(args as SettingsArgument, themeManager, configRepository, eventBus, analytics)
            modelClass == SettingsViewModel::class -> SettingsViewModel(accountManager, themeManager, navigator, eventBus, audioPlayer, settingsRepository, analytics, logger)
            modelClass == app.debug.DebugViewModel::class -> app.debug.DebugViewModel(themeManager, eventBus)
            // The next four take one to three fields each and ignore args.
            modelClass == SearchViewModel::class -> SearchViewModel(navigator, connectivity)
            modelClass == ComposedFlow::class -> ComposedFlow(navigator, sessionStore)
            modelClass == ComposerViewModel::class -> ComposerViewModel(settingsRepository)
            modelClass == DataConsentViewModel::class -> DataConsentViewModel(navigator, settingsRepository, permissions)
            // Ignores args, which is what lets the sign-up and sign-in-flow branches call it with
            // null.
            modelClass == SignInViewModel::class -> SignInViewModel(appStateManager, settingsRepository, accountManager, dataStore, audioPlayer, logger)
            // AccountViewModel takes the largest set of fields among the branches that read no
            // argument, including UiState and the AccountManager aliased as ProtoWriter.
            modelClass == AccountViewModel::class -> AccountViewModel(appStateManager, licenseChecker, settingsRepository, analytics, accountManager, permissions, searchEngine, equalizer, dataStore, eventTracker, audioPlayer, purchaseManager, shareHelper, ratingStore)
            modelClass == LicenseViewModel::class -> LicenseViewModel(offlineStore, themeManager, eventBus, audioPlayer, analytics)
            // PaywallArgument is the alias for app.navigation.ScreenArgument, and the plain cast
            // throws on null or on any other argument type.
            modelClass == PaywallViewModel::class -> PaywallViewModel(args as PaywallArgument, dispatchers, uiCoordinator, paywallRepository, resourceProvider, appStateManager, preferences, licenseChecker, audioPlayer)
            // Built from the AbstractAdComponent, Locale2, ApiClient, LicenseRepository and
            // AccountSource fields together with UiState, and reads no argument.
            modelClass == PurchaseViewModel::class -> PurchaseViewModel(searchRepository, settingsRepository, historyRepository, clock, timer, clipboard, licenseChecker)
            modelClass == SearchResultsViewModel::class -> SearchResultsViewModel(flowMarker, settingsRepository, libraryRepository, navigator, appStateManager, adsManager, analytics)
            // The graph's screens 17, 22-25 and 28, which no other table names.
            modelClass == imagepreview.ImagePreviewViewModel::class -> imagepreview.ImagePreviewViewModel(searchRepository)
            // The user-collections, uploads and pictures view models each take only the
            // PaywallButtons field.
            modelClass == usercollections.UserCollectionsViewModel::class -> usercollections.UserCollectionsViewModel(eventBus)
            modelClass == useruploads.UserUploadsViewModel::class -> useruploads.UserUploadsViewModel(eventBus)
            modelClass == userpictures.UserPicturesViewModel::class -> userpictures.UserPicturesViewModel(eventBus)
            modelClass == purchase.ThankYouViewModel::class -> purchase.ThankYouViewModel(eventBus, audioPlayer)
            // Passes the Koin-bound HomeViewModel through sessionViewModel. Because its receiver
            // is appStateManager, the navigator's lazy lookup is forced first.
            modelClass == gallery.MainViewModel::class -> gallery.MainViewModel(appStateManager.sessionViewModel)
            // The first-run sign-in screen (FirstRun); its licence repository is the bound one, its
            // navigator the root one.
            modelClass == FirstRunSignInViewModel::class -> FirstRunSignInViewModel(appState, navigationHistory, authManager, authValidator, sharedSignIn, billingRepository, accountRepository, dispatchers, appStateManager, authRepository, authStatus, adManager)
            // FeedViewModel takes only the navigator field, the FeedDependencies field and
            // analytics. Any class no branch matches reaches the else branch, which throws
            // IllegalArgumentException built from its qualified name; a class without one puts
            // null in the message.
            modelClass == FeedViewModel::class -> FeedViewModel(navigator, networkMonitor, analytics)
            else -> throw IllegalArgumentException("Support for ${modelClass.qualifiedName?.quote()} must be added")
        }
    }
}

/**
 * The root navigator's session view model: the app's one home view model, bound beside the
 * navigator (it takes the navigator, so the navigator holds no reference to it).
 */
private val AppNavigator.sessionViewModel: HomeViewModel
    get() = KoinJavaComponent.get(HomeViewModel::class.java)
