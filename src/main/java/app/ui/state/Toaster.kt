package app.ui.state

/**
 * Shows short messages and alerts for the artist screen's click registry
 * (`app.artist.ScreenRegistry.toaster`; its message and alert clicks, `DispatchingLambda` kinds 16
 * and 14).
 */
interface Toaster {
    fun show(message: String)

    fun showAlert(alert: AlertViewState)
}
