/*
 * Makes a Modifier clickable while driving the Composer by hand, the way a composable function
 * would. Each call opens an outer group and remembers an interaction source and a click lambda in
 * inner groups. It then builds the clickable modifier. kind 0 gives no indication, and any other
 * kind gives an unbounded ripple. Groups must stay balanced and in the same order across
 * compositions.
 */
package task

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ClickableModifier(
    val kind: Int,
    val onClick: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        when (kind) {
            0 -> {
                // Every start here is matched by an end before returning; an unbalanced pair
                // breaks the composition.
                composer.startReplaceableGroup(584026231)
                composer.startReplaceableGroup(-1936573411)
                var interactionSource = composer.rememberedValue()
                // Composer.Empty marks a slot never written, so the interaction source is made on
                // first composition and reused afterward.
                if (interactionSource === Composer.Empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1936572113)
                val onClickChanged = composer.changed(onClick)
                var clickHandler = composer.rememberedValue()
                // The lambda is rebuilt only when onClick changed or nothing is stored yet.
                if (onClickChanged || clickHandler === Composer.Empty) {
                    clickHandler = { onClick() }
                    composer.updateRememberedValue(clickHandler)
                }
                composer.endReplaceableGroup()
                val result = modifier.clickable(
                    interactionSource = interactionSource as MutableInteractionSource,
                    indication = null,
                    onClick = clickHandler as () -> Unit,
                )
                // Closes the outer group last, after both inner groups.
                composer.endReplaceableGroup()
                return result
            }
            else -> {
                composer.startReplaceableGroup(1577576473)
                composer.startReplaceableGroup(2040304309)
                var interactionSource = composer.rememberedValue()
                if (interactionSource === Composer.Empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                composer.endReplaceableGroup()
                // Built outside the remembered groups, so a fresh indication is made on every
                // call.
                val indication = ripple(bounded = false)
                composer.startReplaceableGroup(2040307239)
                val onClickChanged = composer.changed(onClick)
                var clickHandler = composer.rememberedValue()
                if (onClickChanged || clickHandler === Composer.Empty) {
                    clickHandler = { onClick() }
                    composer.updateRememberedValue(clickHandler)
                }
                composer.endReplaceableGroup()
                val result = modifier.clickable(
                    interactionSource = interactionSource as MutableInteractionSource,
                    indication = indication,
                    onClick = clickHandler as () -> Unit,
                )
                composer.endReplaceableGroup()
                return result
            }
        }
    }
}
