package sheetcontrol

import app.bottomsheet.state.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Drives the root bottom sheet: [currentValue] is where it stands (null before the sheet is laid
 * out) and [hide] moves it to [SheetValue.Hidden]; the sheet's animations run in [scope].
 */
class SheetController(val scope: CoroutineScope) {
    val currentValue: MutableStateFlow<SheetValue?>? = MutableStateFlow(null)

    suspend fun hide() {
        currentValue?.emit(SheetValue.Hidden)
    }
}
