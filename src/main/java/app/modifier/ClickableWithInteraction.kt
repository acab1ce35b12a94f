package app.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/**
 * Makes the element clickable, reporting its presses to [interactionSource]; it draws no
 * indication of its own, the caller shows its state itself.
 */
fun Modifier.clickableWithInteraction(interactionSource: MutableInteractionSource, onClick: () -> Unit): Modifier =
    clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
