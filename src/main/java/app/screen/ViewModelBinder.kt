package app.screen

import app.bottomsheet.BottomSheetViewState
import app.bottomsheet.ModalBottomSheetViewState
import app.ui.state.AlertViewState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import overlay.GlobalOverlayViewState
import screenstate.ScreenViewState

/**
 * The combine steps of [MergedFlow], the root navigator's combined states: handed the latest value
 * of every source flow, in the flows' order, it emits what its [kind] builds of them, as
 * [AppNavigator] builds the same states. Kind 0 is the root view state (the screen's state, the
 * sheet pair, the alert, the global overlay and whether back is handled, with the navigator's back
 * callback); kind 2 whether back is handled: a bottom sheet or an alert is open (the modal sheet
 * alone does not count). [completion] is the compiled lambda's constructor argument; it holds nothing.
 */
class ViewModelBinder(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val navigator: AppNavigator,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        when (kind) {
            0 -> {
                val sheets = values[1] as Pair<*, *>?
                collector.emit(
                    AppViewState(
                        values[0] as ScreenViewState,
                        sheets?.first as BottomSheetViewState?,
                        sheets?.second as ModalBottomSheetViewState?,
                        values[2] as AlertViewState?,
                        values[3] as GlobalOverlayViewState,
                        values[4] as Boolean,
                        navigator.onBackCallback,
                    )
                )
            }
            2 -> collector.emit((values[0] as Pair<*, *>?)?.first != null || values[1] != null)
            else -> throw IllegalArgumentException("Unknown ViewModelBinder kind: $kind")
        }
    }
}
