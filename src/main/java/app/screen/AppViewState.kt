package app.screen

import app.ui.state.AlertViewState
import overlay.GlobalOverlayViewState
import screenstate.ScreenViewState
import app.bottomsheet.BottomSheetViewState
import app.bottomsheet.ModalBottomSheetViewState

/**
 * A single snapshot of everything the root UI renders.
 */
data class AppViewState(
    /* The state of the screen that is currently shown (null while no screen has put one). */
    val screenViewState: ScreenViewState?,

    /* The bottom-sheet state, if any. */
    val bottomSheetViewState: BottomSheetViewState?,

    /* The modal bottom-sheet state, if any. */
    val modalBottomSheetViewState: ModalBottomSheetViewState?,

    /* The open alert, if any. */
    val alertViewState: AlertViewState?,

    /* The global overlay state. */
    val globalOverlayViewState: GlobalOverlayViewState,

    /* Whether the back handler is enabled. */
    val backHandlerEnabled: Boolean,

    /* Invoked on back. */
    val onBack: () -> Unit,
)
