package dialog

/** The dialog a screen shows, null while none. */
data class DialogState(val dialog: Any?)
