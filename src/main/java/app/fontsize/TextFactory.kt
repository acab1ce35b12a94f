/*
 * Builds a TextDescriber from text settings, choosing between the auto-sizing and the fixed-size
 * kind. A font-size range picks AutoSize; otherwise a Fixed carries the scaling and marquee
 * options.
 */
package app.fontsize

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.theme.ColorToken
import typography.TextStyle

object TextFactory {
    /**
     * Spacing in dp given to Fixed when a marquee is asked for.
     */
    val defaultMarqueeSpacing: Float = 16f

    fun create(
        string: String,
        style: TextStyle,
        textAlign: TextAlign?,
        fontSizeRange: FontSizeRange? = null,
        ignoreLargeSystemFontScaling: Boolean,
        colorToken: ColorToken?,
        maxLines: Int?,
        marquee: Boolean = false,
        animateMarquee: Boolean = true,
    ): TextDescriber {
        // AutoSize has no field for ignoreLargeSystemFontScaling, marquee or animateMarquee, so
        // those arguments are dropped on this path. Both paths leave fontWeight null.
        if (fontSizeRange != null) {
            return AutoSize(
                string = string,
                style = style,
                fontSizeRange = fontSizeRange,
                fontWeight = null,
                textAlign = textAlign,
                colorToken = colorToken,
                maxLines = maxLines,
            )
        } else {
            // For example, marquee = true gives marqueeSpacing Dp(16f), and marquee = false gives
            // null. animateMarquee is stored either way.
            return Fixed(
                string = string,
                style = style,
                fontWeight = null,
                ignoreLargeSystemFontScaling = ignoreLargeSystemFontScaling,
                textAlign = textAlign,
                colorToken = colorToken,
                maxLines = maxLines,
                marqueeSpacing = if (marquee) Dp(defaultMarqueeSpacing) else null,
                animateMarquee = animateMarquee,
            )
        }
    }
}
