/*
 * Builds the home onboarding screen's UI state by combining screen state, repository content,
 * theme settings and the header counter's state into a HomeOnboardingState. Each content update
 * first passes through SelectedItemCounter, which may complete onboarding or show an onboarding
 * sheet. The dismissed flag is shared with OnboardingStateCallback and SelectedItemCounter, which
 * together decide between those outcomes. Construction also asks the cache controller to refresh.
 */
package app.home.onboarding

import kotlinx.coroutines.flow.combine
import app.artist.ScreenComposer
import app.flow8.ArtistRepository
import app.flow8.ArtistScreenController
import app.flow8.ContentState
import app.settings7.Logger as ConfigValueReader
import app.state.Notifier as GlobalOverlayManager
import app.profile2.ProfileStateHolder
import app.screen.ScreenPresenter
import app.selection.SelectedItemCounterHolder
import widget.state.StateSource
import app.bucket.viewmodel.ScopedViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import theme.ThemeState as ThemeManager
import app.bucket.viewmodel.scope
import app.home.LoadingState
import widget.state.UiState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow

class HomeOnboardingViewModel(
    appStateManager: ScreenPresenter,
    contentRepository: ArtistRepository,
    contentCacheManager: ArtistScreenController,
    viewStateFactory: ScreenComposer,
    themeManager: ThemeManager,
    onboardingManager: ProfileStateHolder,
    globalOverlayManager: GlobalOverlayManager
) : ScopedViewModel(), StateSource {

    val viewStateFactory: ScreenComposer = viewStateFactory
    val onboardingManager: ProfileStateHolder = onboardingManager
    val globalOverlayManager: GlobalOverlayManager = globalOverlayManager
    val headerHolder = SelectedItemCounterHolder(scope)
    /**
     * Kind 0 only sets dismissed to true. Once dismissed, reaching the selection threshold shows a
     * sheet instead of completing onboarding directly.
     */
    val dismissCallback = OnboardingStateCallback(this, 0)
    /**
     * Starts false, is set once by dismissCallback and is never reset here.
     */
    var dismissed = false
    private val uiState: StateFlow<UiState>

    init {
        val contentFilters = contentRepository.contentFlow.filterIsInstance<ContentState>()
        val selectedItems = SelectedItemCounter(this)
        // The selection check runs as a side effect only while something collects this combined
        // flow. A null item list counts as zero selected.
        val combined = contentFilters.onEach { selectedItems.collectSelected(it.items) }
        val features = appStateManager.screenState
        val theme = themeManager.settings
        val stateFlows = arrayOf<Flow<*>>(
            features,
            combined,
            theme,
            headerHolder.state,
        )
        // Indices follow stateFlows' order, so reordering that array changes which argument each
        // value fills. combine emits nothing until all four flows have produced a value.
        val updated: Flow<UiState> = combine(stateFlows.asList()) { HomeOnboardingState(it[0], it[1], it[2], it[3]) }
        val fallback = theme.value
        uiState = asState(updated, LoadingState.INSTANCE, true)
        contentCacheManager.refresh()
    }

    val viewState: StateFlow<UiState>
        get() = uiState

    /**
     * Hands StateSource the same flow as viewState.
     */
    override fun flow(): SharedFlow<*> = uiState

    /** Unbuffered: a scroll request with no list collecting it is dropped. */
    val scrollToTopEvents = MutableSharedFlow<Unit>()

    /**
     * With no subscriber the emit returns at once and the event is lost. Otherwise it suspends
     * until every subscriber has received it.
     */
    suspend fun scrollToTop() {
        scrollToTopEvents.emit(Unit)
    }

    companion object {
        private val LOG = ConfigValueReader(6, "HomeOnboardingViewModel", false)
    }

}
