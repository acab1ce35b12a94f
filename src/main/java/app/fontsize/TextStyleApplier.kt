/*
 * Applies a fixed set of text settings to a TextView each time it is invoked, so the same instance
 * can be reapplied to a view. Size, text, typeface style, gravity, colour, auto-size range and
 * line limit are set in that order. The width and height states are read at call time, so their
 * latest values are used.
 */
package app.fontsize

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.compose.runtime.IntState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import units.value

class TextStyleApplier(
    val text: String,
    val fontWeight: FontWeight?,
    val fontStyle: FontStyle?,
    val textAlign: TextAlign?,
    val textColor: Color,
    val fontSize: FontSizeRange,
    val maxLines: Int,
    val width: IntState,
    val height: IntState,
) : (TextView) -> Unit {

    override fun invoke(v: TextView) {
        // A value of -1 or below leaves that dimension as it is.
        if (width.intValue > -1) v.width = width.intValue
        if (height.intValue > -1) v.height = height.intValue

        v.text = text

        // Bold with italic wins first; a weight other than Bold or Normal with no italic style
        // leaves the typeface style unchanged.
        if (fontWeight != null || fontStyle != null) {
            if (fontWeight == FontWeight.Bold && fontStyle == FontStyle.Italic)
                v.setTypeface(v.typeface, Typeface.BOLD_ITALIC)
            else if (fontWeight == FontWeight.Bold)
                v.setTypeface(v.typeface, Typeface.BOLD)
            else if (fontStyle == FontStyle.Italic)
                v.setTypeface(v.typeface, Typeface.ITALIC)
            else if (fontWeight == FontWeight.Normal)
                v.setTypeface(v.typeface, Typeface.NORMAL)
        }

        textAlign?.let {
            // Vertical centring is always added; Justify maps to horizontal centring, and any
            // other alignment gives no horizontal gravity.
            v.gravity = Gravity.CENTER_VERTICAL or when (it) {
                TextAlign.Start -> Gravity.START
                TextAlign.End -> Gravity.END
                TextAlign.Center -> Gravity.CENTER
                TextAlign.Justify -> Gravity.CENTER_HORIZONTAL
                TextAlign.Left -> Gravity.LEFT
                TextAlign.Right -> Gravity.RIGHT
                else -> Gravity.NO_GRAVITY
            }
        }

        v.setTextColor(textColor.toArgb())
        val maxSize = fontSize.max
        // The auto-size bounds and step are cut to whole sp, so 14.7sp becomes 14.
        v.setAutoSizeTextTypeUniformWithConfiguration(
            fontSize.min.value.toInt(),
            maxSize.value.toInt(),
            fontSize.step.value.toInt(),
            TypedValue.COMPLEX_UNIT_SP
        )
        // The text size is set to the maximum after auto-size is configured.
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxSize.value)
        v.maxLines = maxLines
    }
}
