package app.navigation;

import app.fontsize.TextHelpers;
import xh.w_2;

public final class DynamicColor implements ColorSource {
    public final long color;

    public DynamicColor(long color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DynamicColor)) return false;
        // Colors are compared through w_2.a rather than with ==, so equality follows that helper.
        long otherColor = ((DynamicColor) other).color;
        int i = T.a_2.j;
        return w_2.a(this.color, otherColor);
    }

    @Override
    public final int hashCode() {
        int i = T.a_2.j;
        // Hashes the raw long; equal raw values always give equal hashes.
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        // Example: the output reads "Dynamic(color=" followed by the formatted color and ")".
        return TextHelpers.concat3("Dynamic(color=", T.a_2.f(this.color), ")");
    }
}
