/*
 * Runs until its scope is cancelled. It combines the source's view state with
 * viewModel.sheetVisible into a SheetState (collector mode 1) and writes each result into
 * viewModel.sheetState.
 */
package app.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import modal.SheetState
import screenstate.ScreenStateSource

internal class LoadDataContinuation(
    private val source: ScreenStateSource,
    private val viewModel: AppViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        combine(
            source.viewState(),
            viewModel.sheetVisible,
            transform = CombinedStateCollector(viewModel, 1)
        ).collect { viewModel.sheetState.value = it as SheetState? }
    }
}
