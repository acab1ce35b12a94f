package ui.edgefade

import app.theme.ColorToken
import app.theme.CustomColor
import color.ColorValue
import spacing.MarqueeSpacing
import units.DpOptional

/**
 * Sizes and tint for the start and end fades. A null height leaves the height unset. endOffsetX
 * defaults to zero.
 */
data class EdgeFadeViewSpec(
    val startPadding: MarqueeSpacing,
    val endPadding: MarqueeSpacing,
    val startWidth: MarqueeSpacing,
    val endWidth: MarqueeSpacing,
    val tintColorToken: ColorToken,
    val height: DpOptional? = null,
    val endOffsetX: MarqueeSpacing = MarqueeSpacing(0f)
) {
    companion object {
        /**
         * All spacing is zero and the tint is transparent, so this draws no visible fade.
         */
        val DEFAULT =
            EdgeFadeViewSpec(
                MarqueeSpacing(0f),
                MarqueeSpacing(0f),
                MarqueeSpacing(0f),
                MarqueeSpacing(0f),
                CustomColor(
                    ColorValue(ColorValue.Transparent)
                )
            )
    }
}
