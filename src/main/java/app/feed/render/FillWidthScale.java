/*
 * Stateless scale mode named FillWidth: all instances are equal, share one fixed hash code and
 * print as FillWidth.
 */
package app.feed.render;

import layout.ScaleBase;

public final class FillWidthScale extends ScaleBase {
    public static final FillWidthScale instance = new FillWidthScale();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FillWidthScale)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 1305484660;
    }

    @Override
    public String toString() {
        return "FillWidth";
    }
}
