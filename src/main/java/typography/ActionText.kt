package typography

import androidx.compose.ui.text.font.FontWeight
import app.fontsize.Fixed
import app.fontsize.TextDescriber
import app.theme.ColorToken

/**
 * The label of a button or an action row: [text] in the call-to-action style, in [color] (null:
 * the style's own), on at most [maxLines] lines (null: no limit), bold when [bold] is set.
 */
fun createActionText(
    text: String,
    color: ColorToken? = null,
    maxLines: Int? = null,
    bold: Boolean = false,
): TextDescriber =
    Fixed(
        string = text,
        style = TextStyle.CallToAction,
        fontWeight = if (bold) FontWeight.Bold else null,
        ignoreLargeSystemFontScaling = false,
        colorToken = color,
        textAlign = null,
        maxLines = maxLines,
        marqueeSpacing = null,
        animateMarquee = true,
    )
