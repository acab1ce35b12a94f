package app.debug

import ads.inline.createCenteredText
import app.bucket.viewmodel.ScopedViewModel
import app.compose.ToolbarViewState as ToolbarState
import app.feed.preview.ItemStateHolder
import app.paywall.ui.PaywallButtons
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * A settings-style screen that lists no rows: a toolbar titled [title], rebuilt as the list scrolls
 * like the other settings-style screens (the base of the graph's screens whose rows nothing shows).
 */
open class TitledScreenViewModel(paywallButtons: PaywallButtons, title: String) : ScopedViewModel() {

    private val toolbarViewState = ToolbarState(
        navigationIcon = paywallButtons.buildPlusIcon(),
        title = paywallButtons.buildLabelRow(text = createCenteredText(title, horizontalPadding = 30, null)),
    )

    private val scrollStateWrapper = ItemStateHolder(viewModelScope)

    val state: StateFlow<*> = scrollStateWrapper.stateFlow.map { buildViewState() }.stateIn(buildViewState(), false)

    private fun buildViewState(): SettingsViewState = SettingsViewState(
        toolbarViewState = toolbarViewState,
        settingViewStates = ArrayList(),
        fullScreenToolbarOffset = false,
        feedScrollStateWrapper = scrollStateWrapper.snapshot(),
    )
}
