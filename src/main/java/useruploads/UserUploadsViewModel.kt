package useruploads

import ads.inline.createCenteredText
import app.bucket.viewmodel.ScopedViewModel
import app.compose.ToolbarViewState as ToolbarState
import app.debug.SettingsViewState
import app.feed.preview.ItemStateHolder
import app.paywall.ui.PaywallButtons
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The iOS native-feed showcase, a debug screen (the graph's screen 23, registered under
 * `ShowcaseIosNativeFeedRoute`): a settings-style screen under a toolbar titled with its name,
 * listing no rows, rebuilt as it scrolls like the other settings-style screens.
 */
class UserUploadsViewModel(paywallButtons: PaywallButtons) : ScopedViewModel() {

    private val toolbarViewState = ToolbarState(
        navigationIcon = paywallButtons.buildPlusIcon(),
        title = paywallButtons.buildLabelRow(text = createCenteredText("iOS native feed showcase", horizontalPadding = 30, null)),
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
