/*
 * Stateless scale mode named FillHeight: all instances are equal, share one fixed hash code and
 * print as FillHeight.
 */
package app.feed.render;

import layout.ScaleBase;

public final class FillHeightScale extends ScaleBase {
    public static final FillHeightScale instance = new FillHeightScale();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FillHeightScale)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 1382324025;
    }

    @Override
    public String toString() {
        return "FillHeight";
    }
}
