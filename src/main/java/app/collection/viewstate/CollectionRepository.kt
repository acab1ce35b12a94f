package app.collection.viewstate

import app.artist.ScreenRegistry
import app.billing.sku.EntitlementSkus
import app.collection.CollectionState
import app.wallpaper.download.WallpaperDownloadScheduler
import app.bucket.viewmodel.ScopedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.artist.AnalyticsTracker
import app.artist.ScreenComposer
import app.billing.sku.LoaderModel
import app.download.Downloader
import app.flow8.ArtistRepository
import app.navigation.CollectionRepositoryArgument
import app.paywall.ui.PaywallButtons
import app.permission.Notifier
import app.resolution.Network2
import app.rewardad.video.CacheStore
import wallpaper.download.ResourceProvider

/**
 * The collection screen's view model: holds the screen's collection state and runs its steps
 * ([loadViewState]) on the view model's scope; [downloadScheduler] saves its wallpapers.
 */
class CollectionRepository(
    val stateFlow: StateFlow<CollectionState?>,
    val loaderModel: EntitlementSkus,
    @JvmField val screenRegistry: ScreenRegistry,
    @JvmField val downloadScheduler: WallpaperDownloadScheduler,
) : ScopedViewModel() {
    /**
     * As the view-model factory builds it for a collection screen's argument: the collection's state
     * as the artist repository holds it, and the sku loader's entitlements. The factory's other
     * collaborators are handed in as the first commit hands them; none of this class's steps reads them.
     */
    constructor(
        argument: CollectionRepositoryArgument,
        resources: ResourceProvider,
        downloadScheduler: WallpaperDownloadScheduler,
        artistRepository: ArtistRepository,
        buttons: PaywallButtons,
        loaderModel: LoaderModel,
        downloader: Downloader,
        notifier: Notifier,
        composer: ScreenComposer,
        screenRegistry: ScreenRegistry,
        network: Network2,
        cacheStore: CacheStore,
        analytics: AnalyticsTracker,
    ) : this(
        artistRepository.artistDetailFlow(argument.collectionId).stateIn(artistRepository.scope, SharingStarted.Eagerly, null),
        loaderModel.owner as EntitlementSkus,
        screenRegistry,
        downloadScheduler,
    )

    // The lifecycle library's scope for this view model, cancelled when it is cleared.
    val scope: CoroutineScope
        get() = viewModelScope
}
