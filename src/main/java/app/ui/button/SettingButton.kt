package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.render.Render

/** How a settings button is drawn: filled with its container colour, or outlined. */
enum class ButtonStyle { Filled, Outlined }

/**
 * A settings button in [shape] with [colors] and [border], its [content] inset by [contentPadding],
 * running [onClick] when tapped.
 */
@Composable
fun SettingButton(
    render: Render,
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    contentPadding: PaddingValues,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    Button(onClick, modifier, shape = shape, colors = colors, border = border, contentPadding = contentPadding) {
        content()
    }
}
