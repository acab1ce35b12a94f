package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resolution.Network2
import app.screen.AppNavigator
import app.screen.AppViewState
import app.state.LoadingState
import app.ui.state.AlertViewState
import dialogs.AlertDialogViewState
import dialogs.OkDialogViewState
import flow.TokenProvider
import org.koin.core.context.GlobalContext

/** The frame an activity's screen is drawn in (`MainContentLambda`, `SingleScreenContentLambda`). */
object ScreenScaffold {
    /**
     * Draws [content] filling the window and, over it, what the root navigator's [AppViewState]
     * holds besides the screen: its loading overlay and its open alert. [tokenProvider] is the
     * window's provider (the root navigator). [content] returns `Any?` as the Java callers hand in a
     * Compose `ComposableLambda` (a `(Composer, Int) -> Any?`).
     */
    @JvmStatic
    @Composable
    fun Content(tokenProvider: TokenProvider, content: @Composable () -> Any?) {
        val navigator = tokenProvider as? AppNavigator
        val state = navigator?.viewState?.collectAsState()?.value
        Box(Modifier.fillMaxSize()) {
            content()
            (state?.globalOverlayViewState as? LoadingState)?.let { renderLoading(it) }
            state?.alertViewState?.let { alert -> renderAlert(alert) { navigator.alertState.value = null } }
        }
    }

    /** The loading overlay: a progress indicator and its title and message (the bottom sheets are the navigation host's). */
    @Composable
    fun renderLoading(state: LoadingState) {
        Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            state.title?.let { Text(it) }
            state.message?.let { Text(it) }
        }
    }

    /**
     * An open alert over the screen: its title, its message and its buttons, each closing the alert
     * ([close]) and then running its own action (an ok dialog's one button only closes it).
     */
    @Composable
    fun renderAlert(alert: AlertViewState, close: () -> Unit) {
        Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface), Arrangement.Center, Alignment.CenterHorizontally) {
            when (alert) {
                is AlertDialogViewState -> {
                    Text(alert.title)
                    Text(alert.message)
                    Row {
                        Button({ close(); alert.confirmAction?.invoke() }) { Text(alert.confirmLabel) }
                        Button({ close(); alert.dismissAction?.invoke() }) { Text(alert.dismissLabel) }
                    }
                }
                is OkDialogViewState -> {
                    Text(alert.title)
                    Text(alert.message)
                    Button(close) { Text(GlobalContext.get().get<Network2>().getString("close")) }
                }
            }
        }
    }
}
