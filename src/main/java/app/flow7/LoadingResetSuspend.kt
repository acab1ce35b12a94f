/*
 * Suspends on the source's load, then clears the loading flag and dismisses the sheet; if load
 * throws, neither later step runs.
 */
package app.flow7

import app.bottomsheet.ModalBottomSheetViewState
import androidx.compose.runtime.MutableState

class LoadingResetSuspend(
    private val source: LoadingSource,
    private val actions: ModalBottomSheetViewState,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        source.load()
        loadingState.value = false
        actions.onDismissed()
    }
}
