/*
 * Lays an ErrorScreenState out as one full-size column centred both ways: the title if present,
 * then every message, then every button, in list order, with texts shown through describe() and
 * buttons drawn by renderButton.
 */
package app.reward.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.render.Render
import app.ui.button.renderButton

/** An error screen's [ErrorScreenState]: its title, its messages and its buttons (their texts, running their actions). */
@Composable
fun renderErrorScreen(render: Render, state: ErrorScreenState, modifier: Modifier) {
    Column(modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        // A null title adds nothing, so the messages start the column.
        state.title?.let { Text(it.text.describe()) }
        state.messages.forEach { Text(it.text.describe()) }
        state.buttons.forEach { renderButton(render, it.buttonContent) }
    }
}
