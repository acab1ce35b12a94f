package app.debug

import app.bucket.viewmodel.ScopedViewModel
import app.compose.ToolbarViewState as ToolbarState
import app.feed.preview.ItemStateHolder
import app.paywall.ui.PaywallButtons
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The debug screen: the item factory's debug-menu rows in their fixed order (its section kind 20)
 * under a toolbar with the close icon.
 */
class DebugViewModel(
    private val itemFactory: SettingsItemFactory,
    paywallButtons: PaywallButtons,
) : ScopedViewModel() {

    private val toolbarViewState = ToolbarState(navigationIcon = paywallButtons.buildPlusIcon())

    private val scrollStateWrapper = ItemStateHolder(viewModelScope)

    /** Rebuilt as the list scrolls, like the other settings-style screens. */
    val uiState: StateFlow<*> = scrollStateWrapper.stateFlow.map { buildViewState() }.stateIn(buildViewState(), false)

    @Suppress("UNCHECKED_CAST")
    private fun buildViewState(): SettingsViewState = SettingsViewState(
        toolbarViewState = toolbarViewState,
        settingViewStates = ArrayList(itemFactory.lazySection20.value as List<Any>),
        fullScreenToolbarOffset = false,
        feedScrollStateWrapper = scrollStateWrapper.snapshot(),
    )
}
