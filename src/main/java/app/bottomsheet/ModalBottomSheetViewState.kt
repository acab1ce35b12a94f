/*
 * View state for a modal bottom sheet: screen content, shape, optional scrim color, a hide-request
 * flag and a dismissal callback, with no view id.
 */
package app.bottomsheet

import androidx.compose.ui.graphics.Color
import app.feed.render.ViewId
import app.feed.render.ViewState as ViewStateItem
import shape.SingleShape
import widget.state.UiState

data class ModalBottomSheetViewState(
    val screenViewState: UiState,
    val scrimColor: Color? = null,
    val shapeSpec: SingleShape,
    val requestHideState: Boolean,
    val onDismissed: () -> Unit,
) : ViewStateItem {
    override fun viewId(): ViewId? = null
}
