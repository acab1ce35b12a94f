package clock

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import app.fontsize.FontSizeRange
import app.fontsize.TextStyleApplier
import labeling.LabelSet

object Clock2 {
    /**
     * Auto-sized text: [text] in a TextView that `TextStyleApplier` sets up (weight, style,
     * alignment, [color], sizes within [range], [maxLines]), its own size left as laid out.
     * Java's `app.fontsize.RangeSliderLabel` replays it in compiled form; nothing reads [labels].
     */
    @JvmStatic
    @JvmName("sliderLabel")
    @Composable
    fun sliderLabel(
        text: String,
        range: FontSizeRange,
        modifier: Modifier,
        color: Color,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        textAlign: TextAlign?,
        maxLines: Int,
        labels: LabelSet,
    ) {
        val width = remember { mutableIntStateOf(-1) }
        val height = remember { mutableIntStateOf(-1) }
        AndroidView(::TextView, modifier, TextStyleApplier(text, fontWeight, fontStyle, textAlign, color, range, maxLines, width, height))
    }
}
