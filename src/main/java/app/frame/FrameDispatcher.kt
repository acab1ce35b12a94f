@file:JvmName("FrameDispatcher")

package app.frame

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.actions.borderedColumnContent
import app.render.Render

/**
 * A square toggle of [size] dp clipped to [shape]: tapping it calls [onCheckedChange] with the
 * opposite of [checked]; it fills with its outline colour while checked (animated) and stays
 * clear otherwise. The outline is the theme's primary colour when [highlighted], else the
 * current content colour.
 */
@Composable
fun Content(
    render: Render,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    shape: Shape,
    size: Int,
    highlighted: Boolean,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val containerColor = if (highlighted) MaterialTheme.colorScheme.primary else LocalContentColor.current
    val colorState = animateColorAsState(if (checked) containerColor else Color.Transparent, label = "frame")
    borderedColumnContent(
        modifier,
        size,
        shape,
        interactionSource,
        onCheckedChange,
        checked,
        containerColor,
        colorState,
    )()
}
