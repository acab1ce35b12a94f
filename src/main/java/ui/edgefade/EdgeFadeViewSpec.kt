/*
 * Describes the paddings, widths and tint of an edge fade view, where height is optional and
 * absent by default and the end offset defaults to zero.
 */
package ui.edgefade

import app.theme.ColorToken
import app.theme.CustomColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import units.DpOptional

data class EdgeFadeViewSpec(
    val startPadding: Dp,
    val endPadding: Dp,
    val startWidth: Dp,
    val endWidth: Dp,
    val tintColorToken: ColorToken,
    val height: DpOptional? = null,
    val endOffsetX: Dp = Dp(0f)
) {
    companion object {
        /**
         * Zero widths and paddings with a custom tint made from Color.Transparent's packed bits
         * read as a Long.
         */
        val DEFAULT =
            EdgeFadeViewSpec(
                Dp(0f),
                Dp(0f),
                Dp(0f),
                Dp(0f),
                CustomColor(
                    Color.Transparent.value.toLong()
                )
            )
    }
}
