package app.ui.state

/**
 * An alert open over the current screen (`dialogs.AlertDialogViewState`, `dialogs.OkDialogViewState`),
 * drawn over the window by `scaffold.ScreenScaffold`.
 */
interface AlertViewState
