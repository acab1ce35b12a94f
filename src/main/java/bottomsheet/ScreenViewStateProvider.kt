package bottomsheet

import app.bottomsheet.BottomSheetViewState
import kotlinx.coroutines.flow.Flow

/** Gives the view state of the bottom sheet a host opened for an argument. */
interface ScreenViewStateProvider {
    val state: Flow<BottomSheetViewState?>
}
