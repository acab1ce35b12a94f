/*
 * Restart callback that calls RangeSliders.slider again with a Composer and the values captured at
 * construction. invoke takes the Composer and a boxed Integer, which must be non-null or it
 * throws. It refreshes the two changed-flag words, passes everything on in a fixed order and
 * returns Unit.
 */
package app.fontsize;

import labeling.LabelSet;

import sliders.RangeSliders;

import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.material3.SliderColors;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class RangeSliderContent implements Function2 {
    public final String key;
    public final FontSizeRange range;
    public final LabelSet labels;
    public final Modifier style;
    public final long timeoutMillis;
    public final SliderColors colors;
    public final FontWeight shape;
    public final FontStyle cursor;
    public final TextAlign motion;
    public final int startIndex;
    /**
     * First changed-flag word as captured. invoke sets bit 0 on it before updating it.
     */
    public final int flags;
    public final int count;

    public RangeSliderContent(String str, FontSizeRange fontSizeRange, LabelSet labelSet, Modifier modifier, long j, SliderColors sliderColors, FontWeight shapeStyle, FontStyle imageSize, TextAlign motionSpec, int i, int i2, int i3) {
        this.key = str;
        this.range = fontSizeRange;
        this.labels = labelSet;
        this.style = modifier;
        this.timeoutMillis = j;
        this.colors = sliderColors;
        this.shape = shapeStyle;
        this.cursor = imageSize;
        this.motion = motionSpec;
        this.startIndex = i;
        this.flags = i2;
        this.count = i3;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer protoWriter = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0, the Compose force bit, on the first word forces the call to run. The
        // second word, count, goes through updateChangedFlags without any OR.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updatedCount = RecomposeScopeImplKt.updateChangedFlags(this.count);
        FontSizeRange fontSizeRange = this.range;
        TextAlign motionSpec = this.motion;
        int i = this.startIndex;
        // The captured fields go in constructor order, with timeoutMillis between style and
        // colors. The Composer follows them, then the two updated words.
        RangeSliders.slider(this.key, fontSizeRange, this.labels, this.style, this.timeoutMillis, this.colors, this.shape, this.cursor, motionSpec, i, protoWriter, updatedFlags, updatedCount);
        return Unit.INSTANCE;
    }
}
