/*
 * Restart callback that calls Clock2.sliderLabel with a Composer and the values captured at
 * construction, then returns Unit. The second invoke argument must be a non-null Integer or invoke
 * throws. Only one changed-flag word is carried.
 */
package app.fontsize;

import labeling.LabelSet;

import clock.Clock2;

import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class RangeSliderLabel implements Function2 {
    public final String title;
    public final FontSizeRange range;
    /**
     * This field holds the Modifier, while the LabelSet is kept in labelSet.
     */
    public final Modifier labels;
    public final long timeoutMillis;
    public final FontWeight shape;
    public final FontStyle colors;
    public final TextAlign cursor;
    public final int startIndex;
    public final LabelSet labelSet;
    public final int count;

    public RangeSliderLabel(String str, FontSizeRange fontSizeRange, Modifier modifier, long j, FontWeight shapeStyle, FontStyle imageSize, TextAlign motionSpec, int i, LabelSet labelSet, int i2) {
        this.title = str;
        this.range = fontSizeRange;
        this.labels = modifier;
        this.timeoutMillis = j;
        this.shape = shapeStyle;
        this.colors = imageSize;
        this.cursor = motionSpec;
        this.startIndex = i;
        this.labelSet = labelSet;
        this.count = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer protoWriter = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0, the Compose force bit, is set on the single changed-flag word before
        // updateChangedFlags runs.
        int updatedCount = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
        FontSizeRange fontSizeRange = this.range;
        int i = this.startIndex;
        LabelSet labelSet = this.labelSet;
        // labelSet is passed after startIndex and before the Composer, following the constructor's
        // order. The updated word comes last.
        Clock2.sliderLabel(this.title, fontSizeRange, this.labels, this.timeoutMillis, this.shape, this.colors, this.cursor, i, labelSet, protoWriter, updatedCount);
        return Unit.INSTANCE;
    }
}
