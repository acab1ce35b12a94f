/*
 * Validated pair of packed text sizes with min below max and a step fixed at one sp. Equality,
 * hashing and the text form all cover min, max and step.
 */
package app.fontsize;

import app.ui.screen.ScreenComposables;
import app.ui.state.Texts;

import units.TextUnits;
import androidx.compose.ui.unit.TextUnitType;

public final class FontSizeRange {
    public static final int unset = 0;
    /**
     * Every instance uses this step, and the constructor offers no way to set another.
     */
    public static final long defaultStep = ScreenComposables.spFromInt(1);
    public final long min;
    public final long max;
    public final long step;

    public FontSizeRange(long j, long j2) {
        this.min = j;
        this.max = j2;
        this.step = defaultStep;
        ScreenComposables.checkArithmetic(j, j2);
        // Float.compare rejects equal bounds too: min 12 with max 12 throws, and so does a NaN
        // min. The message embeds toString, which works because all fields are already set.
        if (Float.compare(TextUnits.value(j), TextUnits.value(j2)) >= 0) {
            throw new IllegalArgumentException(Texts.concat("Min (", TextUnits.describe(j), ") must be less than max (", TextUnits.describe(j2), "), ").append(this).toString());
        }
        // The negation makes zero, negative and NaN step values all fail.
        if (!(TextUnits.value(this.step) > 0.0f)) {
            throw new IllegalArgumentException(("Step (" + TextUnits.describe(this.step) + ") must be greater than 0, ") + this);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontSizeRange)) {
            return false;
        }
        FontSizeRange fontSizeRange = (FontSizeRange) obj;
        // Each of min, max and step is compared with TextUnits.same rather than with raw long
        // equality.
        return TextUnits.same(this.min, fontSizeRange.min) && TextUnits.same(this.max, fontSizeRange.max) && TextUnits.same(this.step, fontSizeRange.step);
    }

    public final int hashCode() {
        TextUnitType[] types = TextUnits.TYPES;
        return Long.hashCode(this.step) + TextHelpers.hashCombineLong(Long.hashCode(this.min) * 31, this.max, 31);
    }

    public final String toString() {
        String minText = TextUnits.describe(this.min);
        String maxText = TextUnits.describe(this.max);
        return Texts.concat("FontSizeRange(min=", minText, ", max=", maxText, ", step=", TextUnits.describe(this.step), ")").toString();
    }
}
