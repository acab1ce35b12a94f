package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A running download's button: its label over its progress (indeterminate while unknown); a click running its action. */
@Composable
fun renderProgressButton(button: ProgressButtonViewState, modifier: Modifier = Modifier) {
    Button({ button.onClick?.invoke() }, modifier) {
        Column {
            Text(button.text.describe())
            button.downloadingProgress?.let { LinearProgressIndicator({ it }) } ?: LinearProgressIndicator()
        }
    }
}
