/*
 * Wraps a packed color long as a ColorSource value; equality, hashing and the readable text all
 * derive from that one long.
 */
package app.navigation;

import app.fontsize.TextHelpers;
import app.theme.ColorText;
import androidx.compose.ui.graphics.Color;

public final class DynamicColor implements ColorSource {
    public final long color;

    public DynamicColor(long color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DynamicColor)) return false;
        // Colors are compared by their packed value.
        long otherColor = ((DynamicColor) other).color;
        Color.Companion.getClass();
        // Two wrappers are equal only when their packed longs match bit for bit, so the same long
        // always gives the same hash below.
        return this.color == otherColor;
    }

    @Override
    public final int hashCode() {
        Color.Companion.getClass();
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        // The result is "Dynamic(color=", then the text ColorText produces for the long, then ")".
        return TextHelpers.concat3("Dynamic(color=", ColorText.describeColor(this.color), ")");
    }
}
