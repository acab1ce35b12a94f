/*
 * Backs the showcase screen for one remix. Its init block wires a chain of flows from the
 * argument's remix id. The selected index and the remix entries pick the current wallpaper.
 * Status, actions and license flows follow that wallpaper with transformLatest. All of it is
 * merged into uiState, which flow() exposes. Construction registers the view model with the
 * bottom-sheet registry and onCleared removes it. create builds the child view model for a sheet
 * or dialog argument, and shareWallpaper and onDetach read the latest remix entries.
 */
package app.showcase2

import app.artist.LayoutMetrics as AccountManager
import account.current
import app.artist.AnalyticsTracker as AccountRepository
import app.factory.BottomSheetViewStateProviderRegistry
import app.factory.Destroyable as Handle
import app.factory.HandleFactory
import app.settings5.SettingsSource as AnalyticsTracker
import app.flow8.ArtistRepository
import app.artist.RemixInfo
import app.bucket.viewmodel.ScopedViewModel
import app.bucket.viewmodel.scope
import app.callbacks.StateCallback
import app.flow.collectIn
import app.showcase2.WallpaperSingleActionViewModel as DialogViewModel
import app.showcase2.WallpaperSingleActionViewModel as SheetViewModel
import app.image.stream.FadeColors as WallpaperDownloader
import app.feed.render.ViewAction
import app.flow11.StateFlowHolder as FadeColors
import dashboard.QueueManager as FavoritesRepository
import dashboard.DashboardViewModel as LibraryState
import app.links.shareLink
import app.settings7.Logger
import app.navigation.ColorSchemeProvider
import screenargs.ModalBottomSheetArgument as DialogArgument
import app.navigation.ConfigUpdate as ScreenArgument
import screenargs.BottomSheetArgument as SheetArgument
import app.navigation.WallpaperShowcaseScreenArgument as WallpaperShowcaseArgument
import data.wallpaper.WallpaperStatusController as PlaylistEditor
import app.lookup.SyncSource as PreferenceStore
import app.recent.RecentArtistsStore as RecentRemixes
import app.license2.LicenseRepository as RemixRepository
import app.license2.LicenseRepositoryImpl
import app.screen.AppNavigator
import app.screen.ViewHolderWrapper
import app.screen.create
import org.koin.java.KoinJavaComponent
import app.share.ShareSheet
import widget.state.StateSource
import app.resolution.Network2 as StringResources
import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax as Wallpaper
import app.wallpaper3.PlaylistEditor as WallpaperActions
import app.wallpaper.actions.WallpaperActionsState
import wallpaper.download.ResourceProvider as WallpaperPreferences
import data.wallpaper.WallpaperStatusController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharedFlow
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

    /**
     * Starts as null and is one of uiState's eight inputs, so any value written here flows into
     * uiState.
     */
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
    val uiState: StateFlow<Any?>
    val colorSchemeState: Lazy<Any?>

    /**
     * The first call runs the ShowcaseLazyInit(this, 1) initializer. Its result must be a
     * StateFlow, or the cast throws ClassCastException.
     */
    override fun getColorScheme(): StateFlow<*> = colorSchemeState.value as StateFlow<*>

    /**
     * uiState is a StateFlow, and therefore also a SharedFlow, so it is returned as is.
     */
    override fun flow(): SharedFlow<*> = uiState

    init {
        // A single ShowcaseCallback with 0 is shared by the four ViewActions below; only their
        // mappers differ.
        val callback = ShowcaseCallback(this, 0)
        navigateBack = ViewAction(callback, NavigateBackMapper)
        bottomSheetAction = ViewAction(callback, BottomSheetActionMapper)
        titleAction = ViewAction(callback, TitleMapper)
        artistAction = ViewAction(callback, ArtistMapper)
        secondaryCallback = ShowcaseCallback(this, 1)
        val remixId = argument.remixId
        // If remixInfo fails, catch emits one emptyMap() and the upstream then ends. The entries
        // stay empty from then on and are never retried.
        remixEntries = asState(
            artistRepository.remixInfo(remixId, argument.firstWallpaperId).catch { emit(emptyMap()) },
            emptyMap(),
            false,
        )
        // Starts at -1 and is combined with remixEntries to produce currentWallpaper.
        selectedIndex = MutableStateFlow(-1)
        // The cast to Flow<Wallpaper?> is unchecked because generics are erased. A value of
        // another type would only fail where a Wallpaper is read.
        currentWallpaper = asState(CombinedFlow(arrayOf<Flow<*>>(selectedIndex, remixEntries), this, 2) as Flow<Wallpaper?>, null, false)
        currentEntry = CombinedFlow(arrayOf<Flow<*>>(remixEntries, currentWallpaper), this, 3)
        // filterNotNull skips null wallpapers. transformLatest cancels the previous observeStatus
        // collection when a new wallpaper arrives: after A then B, only B's status is followed.
        val statusState = asState<Any?>(
            currentWallpaper.filterNotNull().transformLatest { wallpaper ->
                emitAll(wallpaperStatusController.observeStatus(wallpaper.id, null))
            },
            null,
            false,
        )
        // This lazy is forced when the settingsState list is built. By then uiState and
        // colorSchemeState are still unassigned, even though the initializer has been handed this.
        val lazyFlow = lazy(ShowcaseLazyInit(this, 0))
        navigateToBottomSheet = ShowcaseCallback(this, 2)
        // Resolved through Koin's global container, not from a field of dependencies.
        val account = dependencies.account
        // The second argument is built from the remix id and the account's current value. As with
        // statusState, each new wallpaper cancels the previous actions stream.
        val actionsState = asState(
            currentWallpaper.filterNotNull().transformLatest { wallpaper ->
                emitAll(wallpaperActions.actions(wallpaper.id, navigateToBottomSheet = navigateToBottomSheet))
            },
            WallpaperActionsState(remixId, account.current()),
            false,
        )
        // Unlike statusState, a null wallpaper maps to flowOf(null), so remixState drops back to
        // null. The cast fails with ClassCastException for any RemixRepository other than
        // LicenseRepositoryImpl.
        remixState = asState(
            currentWallpaper.transformLatest { wallpaper ->
                emitAll(if (wallpaper != null) (remixRepository as LicenseRepositoryImpl).observeLicense(wallpaper.id) else flowOf(null))
            },
            null,
            false,
        )
        // Becomes true once remixState holds a license and false again when it returns to null.
        val remixLoaded = asState(remixState.map { it != null }, false, false)
        val favoriteFlow = favoritesRepository.observe(remixId)
        libraryEntries = CombinedFlow(
            arrayOf<Flow<*>>(libraryState.primaryFlow, remixEntries, remixLoaded, favoriteFlow, libraryState.secondaryFlow),
            this,
            4,
        )
        // stateIn with Eagerly starts collecting in scope right away, and the value is null until
        // the combined flow first emits.
        detailState = CombinedFlow(arrayOf<Flow<*>>(libraryEntries, remixState), this, 5)
            .stateIn(scope, SharingStarted.Eagerly, null)
        // combine emits nothing until all eight flows have emitted at least once. After that it
        // emits a list of their latest values in the order listed here.
        val settingsState = asState(
            combine(
                listOf<Flow<*>>(
                    appStateManager.viewState,
                    remixEntries,
                    libraryEntries,
                    remixState,
                    currentWallpaper,
                    remixLoaded,
                    actionsState,
                    lazyFlow.value as Flow<*>,
                ),
            ) { it.toList() },
            account.current(),
            false,
        )
        // transientState and userIdFlow() feed only this flow, so a change in either one alone
        // produces a new UI state.
        uiState = asState(
            CombinedFlow(
                arrayOf<Flow<*>>(
                    appStateManager.viewState,
                    remixEntries,
                    remixState,
                    selectedIndex,
                    settingsState,
                    libraryEntries,
                    transientState,
                    accountRepository.userIdFlow(),
                ),
                this,
                6,
            ),
            ShowcaseInitialState,
            false,
        )
        colorSchemeState = lazy(ShowcaseLazyInit(this, 1))
        logger.d { "$argument" }
        // This registration is undone in onCleared; without that, the registry would keep this
        // view model after it is cleared.
        bottomSheetRegistry.register(this)
        // Runs on every construction, so opening the same remix again calls add again.
        recentRemixes.add(remixId)
        statusState.collectIn(scope, StatusHandler.Default)
        currentWallpaper.collectIn(scope, StateCallback(this, 14))
    }

    /**
     * Suspends until currentWallpaper holds a non-null wallpaper. slugs.first() throws
     * NoSuchElementException when the wallpaper has no slugs.
     */
    suspend fun shareWallpaper() {
        val wallpaper = currentWallpaper.filterNotNull().first()
        // This is a snapshot of the current entries, not a wait. If the remix is missing or has no
        // artist, the copy without an artist name is used.
        val artist = remixEntries.value[argument.remixId]?.artist
        val text = if (artist != null) {
            strings.shareWallpaperCopyWithArtistName(
                wallpaper.collectionLabel,
                artist.name,
                shareLink(wallpaper.slugs.first(), "https://wallpapers.example/"),
            )
        } else {
            strings.shareWallpaperCopy(
                wallpaper.collectionLabel,
                shareLink(wallpaper.slugs.first(), "https://wallpapers.example/"),
            )
        }
        shareSheet.share(text)
    }

    /**
     * A null argument throws from requireNotNull. Both SheetViewModel and DialogViewModel alias
     * WallpaperSingleActionViewModel, so both branches create that class. Any other argument
     * throws IllegalArgumentException.
     */
    override fun create(screenArgument: ScreenArgument?): Handle {
        requireNotNull(screenArgument)
        return when (screenArgument) {
            is SheetArgument -> appViewModelFactory.create<SheetViewModel>(screenArgument) as Handle
            is DialogArgument -> appViewModelFactory.create<DialogViewModel>(screenArgument) as Handle
            else -> throw IllegalArgumentException("Unsupported argument: $screenArgument")
        }
    }

    override fun onCleared() {
        logger.d { "$argument" }
        bottomSheetRegistry.unregister(this)
    }

    /**
     * Navigates only when the current entries already hold an artist for this remix; otherwise
     * nothing happens.
     */
    fun onDetach() {
        val artist = remixEntries.value[argument.remixId]?.artist
        if (artist != null) {
            appStateManager.navigate(artist.id)
        }
    }

    companion object {
        val logger = Logger(6, "[WallpaperShowcaseViewModel]", false)

        /** [shareWallpaper] in the static form its resume frame ([StateContinuation]) calls. */
        @JvmStatic
        suspend fun shareWallpaper(viewModel: WallpaperShowcaseViewModel) = viewModel.shareWallpaper()
    }
}

/** The account the showcase acts for: the app's one AccountManager (the dependencies hold none of their own). */
private val WallpaperDependencies.account: account.AccountManager
    get() = KoinJavaComponent.getKoin().get()
