package app.fontsize

import proxy.TextAlign
import androidx.compose.ui.unit.Dp
import app.theme.ColorToken
import typography.FontWeight
import typography.TextStyle

/**
 * Fixed-size text; a null marqueeSpacing means no marquee is applied.
 */
data class Fixed(
    val string: String,
    val style: TextStyle,
    val fontWeight: FontWeight?,
    val ignoreLargeSystemFontScaling: Boolean,
    val colorToken: ColorToken?,
    val textAlign: TextAlign?,
    val maxLines: Int?,
    val marqueeSpacing: Dp?,
    val animateMarquee: Boolean,
) : TextDescriber() {
    /**
     * Returns only the text; style and flags play no part in the description.
     */
    override fun describe(): String = string
}
