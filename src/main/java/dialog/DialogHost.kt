package dialog

import kotlinx.coroutines.flow.StateFlow

/** A screen that can show a dialog: [dialogState] is the one shown. */
interface DialogHost {
    val dialogState: StateFlow<DialogState>
}
