package app.bottomsheet

import androidx.compose.ui.graphics.Color
import app.feed.render.ViewId
import app.feed.render.ViewStateItem
import app.feed.section.CancelJobAction
import shape.SingleShape
import widget.state.UiState

internal data class ModalBottomSheetViewState(
    val screenViewState: UiState,
    val scrimColor: Color? = null,
    val shapeSpec: SingleShape,
    val requestHideState: Boolean,
    val onDismissed: CancelJobAction,
) : ViewStateItem {
    /**
     * Always null; equality rests on the data class fields instead.
     */
    override fun viewId(): ViewId? = null
}
