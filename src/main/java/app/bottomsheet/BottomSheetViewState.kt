/*
 * View state for a bottom sheet with an optional screen state and an optional scrim color; it
 * supplies no view id.
 */
package app.bottomsheet

import androidx.compose.ui.graphics.Color
import app.feed.render.ViewId
import app.feed.render.ViewState as ViewStateItem
import widget.state.UiState

data class BottomSheetViewState(
    val screenViewState: UiState?,
    val scrimColor: Color?,
) : ViewStateItem {
    override fun viewId(): ViewId? = null
}
