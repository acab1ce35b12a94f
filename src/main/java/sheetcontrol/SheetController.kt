package sheetcontrol

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.bottomsheet.state.SheetValue
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the window's bottom sheet, the material3 [state] the sheet is drawn with: [currentValue] is
 * where it stands (its partly expanded stop read as [SheetValue.Collapsed]) and [hide] hides it; the
 * sheet's animations run in [scope].
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetController(val scope: CoroutineScope, val state: SheetState) {
    val currentValue: State<SheetValue?>? = derivedStateOf {
        when (state.currentValue) {
            androidx.compose.material3.SheetValue.Hidden -> SheetValue.Hidden
            androidx.compose.material3.SheetValue.PartiallyExpanded -> SheetValue.Collapsed
            androidx.compose.material3.SheetValue.Expanded -> SheetValue.Expanded
        }
    }

    suspend fun hide() {
        state.hide()
    }
}
