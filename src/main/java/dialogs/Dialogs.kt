package dialogs

import app.feed.render.Action
import app.ui.state.AlertViewState

/** A two-button alert: its [title] and [message], and each button's label and action (null: it only closes). */
data class AlertDialogViewState(
    val title: String,
    val message: String,
    val confirmLabel: String,
    val confirmAction: Action?,
    val dismissLabel: String,
    val dismissAction: Action?,
) : AlertViewState

/** Builds the alerts the settings' debug menu raises. */
object Dialogs {
    /** An alert whose confirm button (labelled [confirm]) runs [confirmAction] and whose second button runs [secondaryAction]. */
    @JvmStatic
    fun alert(
        confirmAction: Action?,
        secondaryAction: Action?,
        title: String,
        message: String,
        confirm: String,
        secondary: String,
    ): AlertViewState = AlertDialogViewState(title, message, confirm, confirmAction, secondary, secondaryAction)

    /** A yes/no question: [confirmAction] on [confirm], [cancelAction] on [cancel]. */
    @JvmStatic
    fun confirmation(
        confirmAction: Action?,
        cancelAction: Action?,
        title: String,
        message: String,
        confirm: String,
        cancel: String,
    ): AlertViewState = AlertDialogViewState(title, message, confirm, confirmAction, cancel, cancelAction)
}

/** An alert that only tells: its [title] and [message], and one button that closes it. */
data class OkDialogViewState(val title: String, val message: String) : AlertViewState
