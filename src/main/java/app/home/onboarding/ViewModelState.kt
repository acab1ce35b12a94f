package app.home.onboarding

import app.bucket.viewmodel.ScopedViewModel
import app.home.HomeTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import visibility.VisibilityTrackerFactory

/**
 * The home screen's tab state that [TabIndexProvider] reads: the selected tab, and the factory of
 * each tab's visibility tracker, bound to the screen's scope. The home view model holds it, and the
 * view-model factory hands it out.
 */
class ViewModelState(
    @JvmField val selectedTab: SelectedTab,
    @JvmField val trackerFactory: VisibilityTrackerFactory,
    private val scope: CoroutineScope
) : ScopedViewModel() {
    fun screenContext(): CoroutineScope = scope
}

/** The selected home tab, held as a state flow. */
class SelectedTab(@JvmField val state: MutableStateFlow<HomeTab>)
