/*
 * Builds the folder screen's state by merging navigation state, the observed folder, settings
 * messages, a fade color, analytics events, selection state and theme settings into one StateFlow
 * that starts at EmptyFolderState. All wiring happens in init, so flow and visibilityTracker are
 * set once at construction and tied to viewModelScope. The same flow is exposed through both
 * flow() and state, and getColorScheme exposes a separate color source.
 */
package app.folder

import app.screen.AppNavigator as AppStateManager
import app.bucket.viewmodel.ScopedViewModel
import app.bucket.viewmodel.toStateFlow
import app.content.id.FolderId
import app.artist.AnalyticsTracker
import app.artist.ScreenComposer as DownloadRepository
import app.feature.CombinedFlow
import app.feature.BackoffTimer as FolderFlow
import app.feed.preview.ItemStateHolder
import app.flows.CombinedStateFlow
import app.holder.ScopedStateHolder
import app.image.stream.FadeColors
import app.navigation.ColorSchemeProvider
import app.navigation.ColorSource
import app.navigation.DefaultColor
import widget.state.StateSource
import app.download4.ShareTarget as Settings
import theme.ThemeState
import visibility.VisibilityTracker
import visibility.VisibilityTrackerFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class FolderViewModel(
    folderId: FolderId,
    folderFlow: FolderFlow,
    appStateManager: AppStateManager,
    settings: Settings,
    val downloadRepository: DownloadRepository,
    fadeColorUtil: FadeColors,
    visibilityTrackerFactory: VisibilityTrackerFactory,
    themeManager: ThemeState,
    analyticsManager: AnalyticsTracker,
) : ScopedViewModel(), StateSource, ColorSchemeProvider {

    /**
     * Selection state lives in viewModelScope and feeds the combined flow built in init.
     */
    val selectionState = ItemStateHolder(viewModelScope)

    /**
     * Created lazily on the first getColorScheme call and starts at DefaultColor; it is exposed
     * read-only, and nothing in this class writes to it.
     */
    private val colorSchemeState: StateFlow<ColorSource> by lazy { MutableStateFlow<ColorSource>(DefaultColor) }

    val visibilityTracker: VisibilityTracker

    val flow: StateFlow<*>

    init {
        val stateHolder = ScopedStateHolder(viewModelScope)
        // Merges selection state with the scoped holder's state into one flow, which becomes one
        // of the sources of the combined state.
        val selectionFlow = CombinedFlow(arrayOf<Flow<*>>(selectionState.stateFlow, stateHolder.state), 29)
        // The tracker key joins "Folder-" with the folder's name, so folders with different names
        // get different keys.
        visibilityTracker = visibilityTrackerFactory.create("Folder-" + folderId.name, viewModelScope)
        // The observed folder becomes a StateFlow whose value is null until the first emission.
        val folderState = toStateFlow(folderFlow.observe(folderId), null, false)
        val appState = appStateManager.screenState
        val fadeColor = fadeColorUtil.lightFadeBrush
        val events = analyticsManager.getEvents()
        // The seven source flows are passed in this order, and this view model is the last
        // argument.
        val combined = CombinedStateFlow(
            12,
            arrayOf<Flow<*>>(appState, folderState, settings.messages(), fadeColor, events, selectionFlow, themeManager.settings),
            this,
        )
        val initialColor = fadeColorUtil.lightFadeBrush.value
        val initialTheme = themeManager.settings.value
        // Subscribers see EmptyFolderState until the combined flow emits.
        flow = toStateFlow(combined, EmptyFolderState, false)
    }

    override fun getColorScheme(): StateFlow<*> = colorSchemeState

    /**
     * Returns the same StateFlow that state returns, typed as SharedFlow.
     */
    override fun flow(): SharedFlow<*> = flow

    /** The folder screen's state, as the navigation graph's folder screen reads it. */
    val state: StateFlow<*>
        get() = flow
}
