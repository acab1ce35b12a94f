/*
 * Returns a composable that draws a square of `size` dp, clipped to `shape`, filled with the
 * current `colorState` colour and outlined in `containerColor`; a tap reports the opposite of
 * `enabled`.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.MutableInteractionSource as ClickInteraction
import app.modifier.clickableWithInteraction

/**
 * Clipping comes before the background modifier, so the fill stays inside `shape`. The click
 * lambda is remembered per `onClick` and `enabled`, so a new value of either rebuilds it. Reading
 * `colorState.value` inside the composable recomposes the box whenever that state changes.
 */
fun borderedColumnContent(
    modifier: Modifier,
    size: Int,
    shape: Shape,
    interactionSource: ClickInteraction,
    onClick: (Boolean) -> Unit,
    enabled: Boolean,
    containerColor: Color,
    colorState: State<Color>,
): @Composable () -> Unit = {
    Box(
        modifier = modifier
            .size(size.dp)
            .clip(shape)
            .clickableWithInteraction(
                interactionSource,
                remember(onClick, enabled) { { onClick(!enabled) } },
            )
            .background(colorState.value)
            .border(2.dp, containerColor, shape),
        contentAlignment = Alignment.Center,
    ) {}
}
