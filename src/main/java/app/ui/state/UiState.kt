package app.ui.state

import alert.AppConfigState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app configuration's state the DI builds with no arguments (DefinitionFactory kind 3) and
 * hands to the root navigator as its [AppConfigState] and to the artist screen's click registry as
 * its [Toaster] (`app.artist.ScreenRegistry.toaster`): the message and the alert last asked for,
 * each held until another replaces it.
 */
class UiState : AppConfigState, Toaster {
    private val messageState = MutableStateFlow<String?>(null)

    /** The alert over the screen (null: none); the root navigator's own (`AppNavigator.alertState`), which closes it. */
    val alertState = MutableStateFlow<AlertViewState?>(null)

    /** The last message shown; null until one is. */
    val message: StateFlow<String?> = messageState

    /** The last alert shown; null until one is. */
    val alert: StateFlow<AlertViewState?> = alertState

    override fun show(message: String) {
        messageState.value = message
    }

    override fun showAlert(alert: AlertViewState) {
        alertState.value = alert
    }

    /** The alert over the screen, as a flow: null while none is shown. */
    fun flow(): StateFlow<AlertViewState?> = alert
}
