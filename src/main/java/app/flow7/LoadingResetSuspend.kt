package app.flow7

import app.bottomsheet.ModalBottomSheetViewState
import app.values.MutableValue

class LoadingResetSuspend(
    private val source: LoadingSource,
    private val actions: ModalBottomSheetViewState,
    private val loadingState: MutableValue<Boolean>,
) {
    suspend operator fun invoke() {
        source.load()
        loadingState.value = false
        actions.onDismissed()
    }
}
