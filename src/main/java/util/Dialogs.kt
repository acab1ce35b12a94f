package util

import app.ui.state.AlertViewState
import dialogs.OkDialogViewState

/** An alert titled with this text that tells [message] (null: empty) and has one button that closes it. */
fun String.buildOkDialog(message: String?): AlertViewState = OkDialogViewState(this, message ?: "")
