/*
 * Passes a slider label's text, font-size range, label set and text styling straight to
 * Clock2.sliderLabel, which does all the drawing; nothing here keeps state.
 */
package sliders

import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.fontsize.FontSizeRange
import clock.Clock2
import labeling.LabelSet

/**
 * Holds no state; the function is marked JvmStatic so Java callers reach it as a static method.
 */
object RangeSliders {
    /**
     * Auto-sized [text] drawn as `Clock2.sliderLabel` draws it; Java's
     * `app.fontsize.RangeSliderContent` replays it in compiled form. Nothing reads [colors].
     */
    @JvmStatic
    @JvmName("slider")
    @Composable
    fun slider(
        text: String,
        range: FontSizeRange,
        labels: LabelSet,
        modifier: Modifier,
        color: Color,
        colors: SliderColors,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        textAlign: TextAlign?,
        maxLines: Int,
    ) {
        // The label set moves from third place in slider's parameters to the last argument here;
        // the other arguments keep their order, and colors is not passed on.
        Clock2.sliderLabel(text, range, modifier, color, fontWeight, fontStyle, textAlign, maxLines, labels)
    }
}
