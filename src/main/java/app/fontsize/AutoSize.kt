/*
 * Holds the text, style, font-size range and optional weight, colour, alignment and line limit for
 * text that fits its size to a range.
 */
package app.fontsize

import androidx.compose.ui.text.style.TextAlign
import app.theme.ColorToken
import androidx.compose.ui.text.font.FontWeight
import typography.TextStyle

data class AutoSize(
    val string: String,
    val style: TextStyle,
    val fontSizeRange: FontSizeRange,
    val fontWeight: FontWeight?,
    val colorToken: ColorToken?,
    val textAlign: TextAlign?,
    val maxLines: Int?,
) : TextDescriber() {
    override fun describe(): String = string
}
