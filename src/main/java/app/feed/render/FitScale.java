/*
 * Stateless scale mode named Fit: all instances are equal, share one fixed hash code and print as
 * Fit.
 */
package app.feed.render;

import layout.ScaleBase;

public final class FitScale extends ScaleBase {
    public static final FitScale instance = new FitScale();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FitScale)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 564924482;
    }

    @Override
    public String toString() {
        return "Fit";
    }
}
