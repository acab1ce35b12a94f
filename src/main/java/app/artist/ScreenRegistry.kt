package app.artist

import app.accountsync.Repository
import app.artwork.Permissions
import app.billing.purchase.PipelineSource
import app.billing.sku.LoaderModel
import app.feed.render.ClickAction
import app.feed.render.Action as ClickSource
import app.flow.session.ConnectivityMonitor
import app.flow11.FollowState
import app.flow11.StateFlowHolder
import app.flow9.DataSourceHolder
import app.bucket.flow.BucketFlow as NetworkState
import app.content.id.ArtistId
import app.content.id.DesignId
import app.content.id.Id
import app.state.Notifier as Notifier2
import app.navigation.ConfigUpdate as SettingType
import app.profile2.ProfileStateHolder
import app.reward.error.AppState
import app.rewardad.video.CacheStore
import app.resolution.Network2
import app.screen.ScreenPresenter
import app.state.Notifier
import app.store.StoreLauncher
import app.ui.host.Clock
import app.ui.state.AlertViewState
import app.ui.state.DispatchingLambda
import app.ui.state.Toaster
import app.license2.LicenseRepository as AuthProvider
import kotlinx.coroutines.CoroutineScope
import toast.ToastFactory

class ScreenRegistry internal constructor(
        paywallLauncherLazy: Lazy<ScreenPresenter>,
        val userRepository: DataSourceHolder,
        val preferences: StateFlowHolder,
        connectivity: ConnectivityMonitor,
        val dialogs: ProfileStateHolder,
        val activityProvider: LoaderModel,
        val settings: Notifier,
        val resources: StoreLauncher,
        val toaster: Toaster,
        permissionsLazy: Lazy<Permissions>,
        val wallpaperRepository: Repository,
        val clock: Clock,
        toastFactory: ToastFactory,
        networkStateLazy: Lazy<NetworkState>,
        val subscriptionStatus: AuthProvider,
        val loadingIndicator: Notifier2,
        network: Network2,
        cacheStore: CacheStore,
        val scope: CoroutineScope) {
    /**
     * Caches click sources per key so repeated lookups return the same instance; entries are never
     * removed here.
     */
    val artistStates = LinkedHashMap<Any, ClickSource>()
    val collectionStates = LinkedHashMap<Any, ClickSource>()
    val wallpaperStates = LinkedHashMap<Any, ClickSource>()
    val feedStates = LinkedHashMap<Any, ClickSource>()
    /**
     * Home and browse actions are built once per registry, with dispatcher codes 0 and 5.
     */
    val homeState: ClickAction = ClickAction(ActionDispatcher(this, 0))
    val browseState: ClickAction = ClickAction(ActionDispatcher(this, 5))
    fun stateForResource(id: Id): ClickSource {
        // Design ids are rejected before caching, so none ever enter feedStates.
        require(id !is DesignId) { "Designs are no longer supported - use Remix instead ($id)" }
        // Feed and collection caches both use RefreshAction but with codes 0 and 1, so the same id
        // gets distinct sources in each.
        return feedStates.getOrPut(id) { ClickAction(RefreshAction(this, id, 0)) }
    }
    fun stateForId(id: Id): ClickSource {
        return collectionStates.getOrPut(id) { ClickAction(RefreshAction(this, id, 1)) }
    }

    fun stateForArgument(argument: SettingType): ClickSource {
        // Keyed by the argument itself, so equal arguments share one click source.
        return wallpaperStates.getOrPut(argument) { ClickAction(PayloadAction(this, argument, 0)) }
    }

    /**
     * Unlike the cached lookups, these build a new action on every call, with dispatcher codes 16,
     * 14 and 13.
     */
    fun stateForMessage(scope: String): ClickAction {
        return ClickAction(DispatchingLambda(16, this, scope))
    }

    fun stateForRequest(request: AlertViewState): ClickAction {
        return ClickAction(DispatchingLambda(14, this, request))
    }

    fun errorState(errorScreen: AppState): ClickAction {
        return ClickAction(DispatchingLambda(13, this, errorScreen))
    }

    /** Launches the store's purchase flow of [purchasable] on the current activity. */
    suspend fun launchActivity(purchasable: PipelineSource, allowSkip: Boolean) {
        ActivityLaunchCoroutine(this, purchasable, allowSkip).invoke()
    }

    /** A click that opens [url] through the store launcher's URL opener (a new action each call). */
    fun openUrl(url: String): ClickAction = ClickAction { resources.openWebStore(url) }

    /** Opens the artist [id] (its screen, as an item click does). */
    fun openArtistInfo(id: ArtistId): ClickAction = ClickAction(RefreshAction(this, id, 0))

    /** Hands [onToggle] the follow flag a toggle sets: true unless [state] says the artist is followed. */
    fun toggleFollow(id: ArtistId, state: FollowState?, onToggle: (Boolean) -> Unit) {
        onToggle(state?.isFollowing != true)
    }

    /** A click that opens the system's info screen of this app. */
    val openAppInfo: ClickAction get() = ClickAction { resources.openAppInfo() }

    /**
     * The root navigator; read when first used, as the DI builds the navigator over this registry
     * (each reader is a click).
     */
    val paywallLauncher: ScreenPresenter by paywallLauncherLazy

    /**
     * The start-up view model; read when first used, as it is handed the root navigator built over
     * this registry.
     */
    val networkState: NetworkState by networkStateLazy

    /**
     * The app's permission checks (the DI's artwork source); read when first used, as that source is
     * built over the analytics tracker, whose pipeline holds the mappers built over this registry.
     */
    val permissions: Permissions by permissionsLazy

    internal constructor(
        paywallLauncher: ScreenPresenter,
        userRepository: DataSourceHolder,
        preferences: StateFlowHolder,
        connectivity: ConnectivityMonitor,
        dialogs: ProfileStateHolder,
        activityProvider: LoaderModel,
        settings: Notifier,
        resources: StoreLauncher,
        toaster: Toaster,
        permissions: Permissions,
        wallpaperRepository: Repository,
        clock: Clock,
        toastFactory: ToastFactory,
        networkState: NetworkState,
        subscriptionStatus: AuthProvider,
        loadingIndicator: Notifier2,
        network: Network2,
        cacheStore: CacheStore,
        scope: CoroutineScope,
    ) : this(
        lazyOf(paywallLauncher), userRepository, preferences, connectivity, dialogs, activityProvider, settings,
        resources, toaster, lazyOf(permissions), wallpaperRepository, clock, toastFactory, lazyOf(networkState), subscriptionStatus,
        loadingIndicator, network, cacheStore, scope,
    )

    /**
     * What a tap on the account's profile image does: nothing in the tree names a destination for
     * it, so the image takes no tap (null, as the default profile image has none).
     */
    val onProfileImageClick: ClickAction? get() = null
}
