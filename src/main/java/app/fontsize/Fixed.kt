package app.fontsize

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.theme.ColorToken
import androidx.compose.ui.text.font.FontWeight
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

    companion object {
        /**
         * The constructor in the form Java calls it: Kotlin hides a constructor that takes inline
         * classes ([TextAlign], [Dp]) from Java, so Java callers build a [Fixed] here.
         */
        @JvmStatic
        @JvmName("create")
        fun create(
            string: String,
            style: TextStyle,
            fontWeight: FontWeight?,
            ignoreLargeSystemFontScaling: Boolean,
            colorToken: ColorToken?,
            textAlign: TextAlign?,
            maxLines: Int?,
            marqueeSpacing: Dp?,
            animateMarquee: Boolean,
        ): Fixed = Fixed(
            string, style, fontWeight, ignoreLargeSystemFontScaling, colorToken, textAlign, maxLines,
            marqueeSpacing, animateMarquee,
        )
    }
}
