package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import flow.TokenProvider

/** The frame an activity's screen is drawn in (`MainContentLambda`, `SingleScreenContentLambda`). */
object ScreenScaffold {
    /**
     * Draws [content] filling the window; [tokenProvider] is the window's provider (the root
     * navigator in the main window), of which the frame reads nothing. [content] returns `Any?`
     * as the Java callers hand in a Compose `ComposableLambda` (a `(Composer, Int) -> Any?`).
     */
    @JvmStatic
    @Composable
    fun Content(tokenProvider: TokenProvider, content: @Composable () -> Any?) {
        Box(Modifier.fillMaxSize()) {
            content()
        }
    }
}
