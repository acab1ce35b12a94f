package app.folder

import app.appstate.AppStateManager
import app.bucket.viewmodel.ScopedViewModel
import app.content.id.FolderId
import app.artist.AnalyticsTracker
import app.download4.DownloadRepository
import app.feature.CombinedFlow
import app.feature.FolderFlow
import app.feed.preview.ItemStateHolder
import app.flows.CombinedStateFlow
import app.holder.ScopedStateHolder
import app.image.stream.FadeColors
import app.navigation.ColorSchemeProvider
import app.navigation.ColorSource
import app.navigation.DefaultColor
import widget.state.StateSource
import app.settings.Settings
import theme.ThemeState
import visibility.VisibilityTracker
import visibility.VisibilityTrackerFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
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
     * Selection state lives in the view model scope, so it survives for as long as the view model
     * does.
     */
    val selectionState = ItemStateHolder(viewModelScope)

    /**
     * Lazy, so the flow is created on first access, starting at DefaultColor.
     */
    override val colorScheme: StateFlow<ColorSource> by lazy { MutableStateFlow<ColorSource>(DefaultColor) }

    val visibilityTracker: VisibilityTracker

    override val flow: StateFlow<*>

    init {
        val stateHolder = ScopedStateHolder(viewModelScope)
        val selectionFlow = CombinedFlow(arrayOf<Flow<*>>(selectionState.items, stateHolder.state), 29)
        // The tracker key includes the folder id, so folder "42" gives "Folder-42".
        visibilityTracker = visibilityTrackerFactory.create("Folder-" + folderId.id, viewModelScope)
        // Starts from null until the folder flow emits.
        val folderState = toStateFlow(folderFlow.observe(folderId), null, false)
        val appState = appStateManager.state
        val fadeColor = fadeColorUtil.color
        val events = analyticsManager.events
        // The array order fixes the order in which the combined flow receives the values.
        val combined = CombinedStateFlow(
            12,
            arrayOf<Flow<*>>(appState, folderState, settings.updates, fadeColor, events, selectionFlow, themeManager.theme),
            this,
        )
        val initialColor = fadeColorUtil.color.value
        val initialTheme = themeManager.theme.value
        // Assigned last because it needs the combined flow; until that flow emits,
        // EmptyFolderState is the value.
        flow = toStateFlow(combined, EmptyFolderState, false)
    }
}
