package userpictures

import ads.inline.createCenteredText
import app.bucket.viewmodel.ScopedViewModel
import app.compose.ToolbarViewState as ToolbarState
import app.paywall.ui.PaywallButtons
import app.showcase.ShowcaseTypefaceViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The typeface showcase, a debug screen (the graph's screen 24, registered under
 * `ShowcaseTypefaceRoute`; the debug menu's "Typeface showcase" row opens it): its state is the
 * showcase under a toolbar titled with the debug row's label, and it does not change.
 */
class UserPicturesViewModel(paywallButtons: PaywallButtons) : ScopedViewModel() {

    val state: StateFlow<ShowcaseTypefaceViewState> = MutableStateFlow(
        ShowcaseTypefaceViewState(
            toolbar = ToolbarState(
                navigationIcon = paywallButtons.buildPlusIcon(),
                title = paywallButtons.buildLabelRow(text = createCenteredText("Typeface showcase", horizontalPadding = 30, null)),
            ),
        )
    )
}
