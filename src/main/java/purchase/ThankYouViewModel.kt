package purchase

import ads.inline.createCenteredText
import app.bucket.viewmodel.ScopedViewModel
import app.compose.ToolbarViewState as ToolbarState
import app.debug.SettingsViewState
import app.feed.preview.ItemStateHolder
import app.paywall.ui.PaywallButtons
import app.resolution.Network2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The thank-you screen shown after a purchase (the graph's screen 25, opened with its
 * `ThankYouScreenArgument`, which carries nothing): a settings-style screen under a toolbar titled
 * with the "wallpaperCollectionPurchased" string, listing no rows, rebuilt as it scrolls like the
 * other settings-style screens.
 */
class ThankYouViewModel(
    paywallButtons: PaywallButtons,
    strings: Network2,
) : ScopedViewModel() {

    private val toolbarViewState = ToolbarState(
        navigationIcon = paywallButtons.buildPlusIcon(),
        title = paywallButtons.buildLabelRow(text = createCenteredText(strings.getString("wallpaperCollectionPurchased"), horizontalPadding = 30, null)),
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
