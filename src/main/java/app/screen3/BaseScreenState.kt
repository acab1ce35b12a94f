package app.screen3

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** What the screens draw beside their states. */
object BaseScreenState {
    /** A label (re-run by `app.compose.lambda2.ActionLambda` kind 0): [content] in the theme's label style. */
    @JvmStatic
    @Composable
    fun renderLabel(content: ComposableLambda) {
        ProvideTextStyle(MaterialTheme.typography.labelLarge) { content.invoke(currentComposer, 0) }
    }
}
