package app.collection.viewstate

import app.artist.AnalyticsTracker
import app.artist.ScreenComposer
import app.artist.ScreenRegistry
import app.download4.ShareTarget
import app.factory.BottomSheetViewStateProviderRegistry
import app.recent.RecentArtistsStore
import app.screen.ViewHolderWrapper
import visibility.VisibilityTrackerFactory
import wallpaper.download.ResourceProvider
import app.bucket.viewmodel.ScopedViewModel
import app.content.id.CollectionId
import app.content.id.RemixId
import app.destination.ImageDestination as ScreenOrigin
import app.flow8.ArtistRepository
import app.image.stream.FadeColors
import app.navigation.ColorSchemeProvider
import app.permission.Notifier as PermissionNotifier
import app.screen.ScreenPresenter
import app.wallpaper.download.WallpaperDownloadScheduler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The collection screen's view model: the collection [collectionId] as the repository holds it
 * ([collectionSource]), drawn as the collection's page; its colour scheme follows the fade colour;
 * [downloadAll] saves every wallpaper of the loaded collection once the storage permission is granted.
 * The view-model factory hands it its other collaborators too, which it holds.
 */
class CollectionViewModel(
    val collectionId: CollectionId,
    val remixId: RemixId?,
    val navigator: ArtistRepository,
    private val recentArtists: RecentArtistsStore,
    private val wallpaperPreferences: ResourceProvider,
    @JvmField val downloadScheduler: WallpaperDownloadScheduler,
    private val shareTarget: ShareTarget,
    val composer: ScreenComposer,
    @JvmField val settings: FadeColors,
    private val screenRegistry: ScreenRegistry,
    private val trackerFactory: VisibilityTrackerFactory,
    @JvmField val permissionManager: PermissionNotifier,
    @JvmField val eventHandler: ScreenPresenter,
    private val sheetRegistry: BottomSheetViewStateProviderRegistry,
    private val viewHolder: ViewHolderWrapper,
    private val analytics: AnalyticsTracker,
) : ScopedViewModel(), ColorSchemeProvider {

    /** The loaded collection, shared in this view model's scope. */
    val collectionSource: CollectionStateHolder by lazy { CollectionStateLambda(this, 2).invoke() as CollectionStateHolder }

    private val colorSchemeState: StateFlow<*> by lazy { CollectionStateLambda(this, 0).invoke() as StateFlow<*> }

    /** Nothing until the collection is loaded; then the collection's page. */
    val state: StateFlow<*> by lazy {
        asState(
            collectionSource.state.map { content ->
                content?.collection?.let {
                    composer.collectionItemMapper.collectionPage(it, ScreenOrigin.HomeCollection, composer.gridSpec.defaultSpec())
                }
            },
            null,
            true,
        )
    }

    override fun getColorScheme(): StateFlow<*> = colorSchemeState

    /** Asks for the storage permission, then saves the loaded collection's wallpapers (nothing before it loads). */
    fun downloadAll() {
        CollectionStateLambda(this, 1).invoke()
    }
}
