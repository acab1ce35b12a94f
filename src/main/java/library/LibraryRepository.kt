package library

import catalog.CatalogCache
import catalog.CatalogService
import downloads.DownloadQueue
import entitlements.EntitlementChecker
import favorites.FavoritesStore
import history.HistoryStore
import kotlinx.coroutines.CoroutineDispatcher
import playlists.PlaylistStore
import search.SearchIndex

/** The library repository the DI builds (ModuleLambdas 1); no built caller reads it yet. */
class LibraryRepository(
    val libraryDao: LibraryDao,
    val librarySyncer: LibrarySyncer,
    val downloadQueue: DownloadQueue,
    val playlistStore: PlaylistStore,
    val favoritesStore: FavoritesStore,
    val historyStore: HistoryStore,
    val searchIndex: SearchIndex,
    val catalogService: CatalogService,
    val catalogCache: CatalogCache,
    val entitlementChecker: EntitlementChecker,
    val ioDispatcher: CoroutineDispatcher,
)
