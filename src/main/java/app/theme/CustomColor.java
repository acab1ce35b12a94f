/*
 * Color token wrapping a packed color value as a long. Two tokens are equal only when their longs
 * match exactly, and toString shows the value through ColorText.describeColor.
 */
package app.theme;

import app.fontsize.TextHelpers;

import androidx.compose.ui.graphics.Color;

public final class CustomColor implements ColorToken {

    public final long color;

    public CustomColor(long j) {
        this.color = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomColor)) {
            return false;
        }
        Color.Companion.getClass();
        return this.color == ((CustomColor) obj).color;
    }

    public final int hashCode() {
        Color.Companion.getClass();
        return Long.hashCode(this.color);
    }

    public final String toString() {
        return TextHelpers.concat3("Custom(color=", ColorText.describeColor(this.color), ")");
    }
}
