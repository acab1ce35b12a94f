/*
 * Stateless scale mode named FillBounds: all instances are equal, share one fixed hash code and
 * print as FillBounds.
 */
package app.feed.render;

import layout.ScaleBase;

public final class FillBoundsScale extends ScaleBase {
    public static final FillBoundsScale instance = new FillBoundsScale();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FillBoundsScale)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 1220148423;
    }

    @Override
    public String toString() {
        return "FillBounds";
    }
}
