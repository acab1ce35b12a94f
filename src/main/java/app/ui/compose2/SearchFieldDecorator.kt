/*
 * Decoration-box function that receives the inner text field and wraps it in Material 3
 * TextFieldDefaults.DecorationBox. The text is read from textState, and the placeholder, trailing
 * icon, shape, colours and padding come from the constructor. enabled, isError, singleLine and the
 * transformation are fixed.
 */
package app.ui.compose2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp

internal class SearchFieldDecorator(
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp,
    private val interactionSource: MutableInteractionSource,
    private val placeholder: @Composable () -> Unit,
    private val trailingIcon: @Composable () -> Unit,
    private val fieldShape: Shape,
    private val colors: TextFieldColors,
    private val textState: MutableState<TextFieldValue>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // DecorationBox uses value to decide when the placeholder shows, namely on empty text. It
        // uses interactionSource to drive focus-dependent colours, so both should match what the
        // text field itself uses. With no label, nothing floats above the text.
        TextFieldDefaults.DecorationBox(
            value = textState.value.text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = false,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = false,
            label = null,
            placeholder = placeholder,
            leadingIcon = null,
            trailingIcon = trailingIcon,
            prefix = null,
            suffix = null,
            supportingText = null,
            shape = fieldShape,
            colors = colors,
            contentPadding = PaddingValues(horizontalPadding, verticalPadding),
        )
    }
}
