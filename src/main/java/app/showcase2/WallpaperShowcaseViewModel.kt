package app.showcase2

import app.account.AccountManager
import app.account.AccountRepository
import app.factory.BottomSheetViewStateProviderRegistry
import app.ads.Handle
import app.factory.HandleFactory
import app.artist.AnalyticsTracker
import app.flow8.ArtistRepository
import app.artist.RemixInfo
import app.bucket.viewmodel.ScopedViewModel
import app.callbacks.StateCallback
import app.coroutines.collectIn
import app.dialog.DialogViewModel
import wallpaper.download.WallpaperDownloader
import app.feed.render.ViewAction
import app.flows.CombinedFlows
import app.flows.FlowStep
import app.flows.constant.ConstantFlow
import app.wallpaper3.MappedFlow
import app.image.stream.FadeColors
import app.library.FavoritesRepository
import app.library.LibraryState
import app.links.shareLink
import app.logging.Logger
import app.navigation.ColorSchemeProvider
import app.navigation.DialogArgument
import app.navigation.ScreenArgument
import app.navigation.SheetArgument
import app.navigation.WallpaperShowcaseArgument
import app.wallpaper3.PlaylistEditor
import app.identity.PreferenceStore
import app.recent.RecentRemixes
import app.remix.RemixRepository
import app.screen.AppNavigator
import app.screen.ViewHolderWrapper
import app.share.ShareSheet
import widget.state.StateSource
import app.strings.StringResources
import app.content.id.RemixId
import app.wallpaper.Wallpaper
import app.wallpaper.actions.DefaultingFlow
import app.wallpaper.actions.WallpaperActions
import app.wallpaper.actions.WallpaperActionsState
import app.wallpaper.status.WallpaperPreferences
import data.wallpaper.WallpaperStatusController
import app.wallpaper.tree.parentCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class WallpaperShowcaseViewModel(
    val argument: WallpaperShowcaseArgument,
    wallpaperPreferences: WallpaperPreferences,
    artistRepository: ArtistRepository,
    accountRepository: AccountRepository,
    val remixRepository: RemixRepository,
    val appStateManager: AppNavigator,
    recentRemixes: RecentRemixes,
    val wallpaperDownloader: WallpaperDownloader,
    libraryState: LibraryState,
    favoritesRepository: FavoritesRepository,
    val fadeColors: FadeColors,
    val wallpaperActions: WallpaperActions,
    val wallpaperStatusController: WallpaperStatusController,
    val playlistEditor: PlaylistEditor,
    val shareSheet: ShareSheet,
    val dependencies: WallpaperDependencies,
    val accountManager: AccountManager,
    val analyticsTracker: AnalyticsTracker,
    val strings: StringResources,
    val preferenceStore: PreferenceStore,
    val bottomSheetRegistry: BottomSheetViewStateProviderRegistry,
    val appViewModelFactory: ViewHolderWrapper,
) : ScopedViewModel(), ColorSchemeProvider, StateSource, HandleFactory {

    var handled: Boolean = false
    var started: Boolean = false

    val transientState = MutableStateFlow<Any?>(null)

    val navigateBack: ViewAction
    val bottomSheetAction: ViewAction
    val titleAction: ViewAction
    val artistAction: ViewAction
    val secondaryCallback: ShowcaseCallback
    val remixEntries: StateFlow<Map<RemixId, RemixInfo>>
    val selectedIndex: MutableStateFlow<Int>
    val currentWallpaper: StateFlow<Wallpaper?>
    val currentEntry: CombinedFlow
    val navigateToBottomSheet: ShowcaseCallback
    val remixState: StateFlow<Any?>
    val libraryEntries: CombinedFlow
    val detailState: StateFlow<Any?>
    override val uiState: StateFlow<Any?>
    val colorSchemeState: Lazy<Any?>

    override val colorScheme: StateFlow<*>
        get() = colorSchemeState.value as StateFlow<*>

    init {
        val callback = ShowcaseCallback(this, 0)
        navigateBack = ViewAction(callback, NavigateBackMapper)
        bottomSheetAction = ViewAction(callback, BottomSheetActionMapper)
        titleAction = ViewAction(callback, TitleMapper)
        artistAction = ViewAction(callback, ArtistMapper)
        secondaryCallback = ShowcaseCallback(this, 1)
        val remixId = argument.remixId
        // Until the repository emits, entries read as an empty map, so lookups by remix id return
        // null rather than suspending.
        remixEntries = toState(
            DefaultingFlow(emptyMap(), artistRepository.remixInfo(remixId, argument.origin), FlowStep(3, null, 9)),
            emptyMap(),
            false,
        )
        // Minus one means nothing is selected yet, so lookups by index must tolerate it.
        selectedIndex = MutableStateFlow(-1)
        // Recomputes whenever the selection or the loaded remix entries change; starts null until
        // the combined flow emits.
        currentWallpaper = toState(CombinedFlow(arrayOf<Flow<*>>(selectedIndex, remixEntries), this, 2), null, false)
        currentEntry = CombinedFlow(arrayOf<Flow<*>>(remixEntries, currentWallpaper), this, 3)
        // transformLatest cancels the status stream of the previous wallpaper when the selection
        // changes, so only the current one is observed; null wallpapers are skipped.
        val statusState = toState(
            currentWallpaper.filterNotNull().transformLatest { wallpaper ->
                emitAll(wallpaperStatusController.observeStatus(wallpaper.id, null))
            },
            null,
            false,
        )
        val lazyFlow = lazy(ShowcaseLazyInit(this, 0))
        navigateToBottomSheet = ShowcaseCallback(this, 2)
        val account = dependencies.account
        // Seeded with a state built from the remix id and the current account so the UI has
        // actions before the first wallpaper resolves.
        val actionsState = toState(
            currentWallpaper.filterNotNull().transformLatest { wallpaper ->
                emitAll(wallpaperActions.actions(wallpaper.id, navigateToBottomSheet = navigateToBottomSheet))
            },
            WallpaperActionsState(remixId, account.current()),
            false,
        )
        remixState = toState(
            currentWallpaper.transformLatest { wallpaper ->
                emitAll(if (wallpaper != null) remixRepository.observe(wallpaper.id) else ConstantFlow(null, 27))
            },
            null,
            false,
        )
        val remixLoaded = toState(MappedFlow(remixState, 2), false, false)
        val favoriteFlow = favoritesRepository.observe(remixId)
        libraryEntries = CombinedFlow(
            arrayOf<Flow<*>>(libraryState.entries, remixEntries, remixLoaded, favoriteFlow, libraryState.changes),
            this,
            4,
        )
        // Shared eagerly so it starts collecting at construction and keeps a current value even
        // with no subscribers.
        detailState = CombinedFlow(arrayOf<Flow<*>>(libraryEntries, remixState), this, 5)
            .stateIn(scope(), SharingStarted.Eagerly, null)
        val settingsState = toState(
            CombinedFlows(
                arrayOf<Flow<*>>(
                    appStateManager.appState(),
                    remixEntries,
                    libraryEntries,
                    remixState,
                    currentWallpaper,
                    remixLoaded,
                    actionsState,
                    lazyFlow.value as Flow<*>,
                ),
                14,
            ),
            account.current(),
            false,
        )
        uiState = toState(
            CombinedFlow(
                arrayOf<Flow<*>>(
                    appStateManager.appState(),
                    remixEntries,
                    remixState,
                    selectedIndex,
                    settingsState,
                    libraryEntries,
                    transientState,
                    accountRepository.observe(),
                ),
                this,
                6,
            ),
            ShowcaseInitialState,
            false,
        )
        // Created last and only on first read of colorScheme, so its initialiser can use every
        // state assigned above.
        colorSchemeState = lazy(ShowcaseLazyInit(this, 1))
        logger.debug("$argument")
        // Paired with unregister in onCleared; skipping that would leave the registry holding this
        // view model after it is cleared.
        bottomSheetRegistry.register(this)
        recentRemixes.add(remixId)
        // Status updates are consumed for the lifetime of the view model scope, not of any UI
        // subscriber.
        statusState.collectIn(scope(), StatusHandler.Default)
        currentWallpaper.collectIn(scope(), StateCallback(this, 14))
    }

    suspend fun shareWallpaper() {
        // Suspends until a wallpaper is selected, so sharing never runs against a null wallpaper.
        val wallpaper = currentWallpaper.filterNotNull().first()
        // The artist is optional; without one the share text omits the artist name.
        val artist = remixEntries.value[argument.remixId]?.artist
        val text = if (artist != null) {
            strings.shareWallpaperCopyWithArtistName(
                wallpaper.parentCollection().collectionName,
                artist.name,
                shareLink(wallpaper.items!!.first(), "https://wallpapers.example/"),
            )
        } else {
            strings.shareWallpaperCopy(
                wallpaper.parentCollection().collectionName,
                shareLink(wallpaper.items!!.first(), "https://wallpapers.example/"),
            )
        }
        shareSheet.share(text)
    }

    override fun create(screenArgument: ScreenArgument?): Handle {
        // Throws IllegalArgumentException on null; only sheet and dialog arguments are accepted,
        // anything else throws too.
        requireNotNull(screenArgument)
        return when (screenArgument) {
            is SheetArgument -> appViewModelFactory.create<SheetViewModel>(screenArgument)
            is DialogArgument -> appViewModelFactory.create<DialogViewModel>(screenArgument)
            else -> throw IllegalArgumentException("Unsupported argument: $screenArgument")
        }
    }

    override fun onCleared() {
        logger.debug("$argument")
        bottomSheetRegistry.unregister(this)
    }

    fun onDetach() {
        // Opens the artist only once remix entries for this remix have loaded and name an artist;
        // otherwise detaching does nothing.
        val artist = remixEntries.value[argument.remixId]?.artist
        if (artist != null) {
            appStateManager.openArtist(artist.id)
        }
    }

    companion object {
        val logger = Logger(6, "[WallpaperShowcaseViewModel]", false)
    }
}
