/*
 * Value wrapper around a packed long Compose color. Two instances are equal exactly when their
 * longs are equal, the hash comes from that long, and the text shows the color as ColorText
 * describes it.
 */
package units;

import app.fontsize.TextHelpers;
import app.theme.ColorText;
import androidx.compose.ui.graphics.Color;

public final class ColorOptional {
    public final long value;

    public ColorOptional(long value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorOptional)) {
            return false;
        }
        long other = ((ColorOptional) obj).value;
        Color.Companion.getClass();
        // Raw bit comparison, so colors stored in different color spaces differ even when they
        // look alike.
        return this.value == other;
    }

    public final int hashCode() {
        Color.Companion.getClass();
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return TextHelpers.concat("ColorOptional(color=", ColorText.describeColor(this.value), ")");
    }
}
