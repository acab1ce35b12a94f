/*
 * Stateless scale mode named Crop, so every instance equals every other, shares one fixed hash and
 * prints as Crop.
 */
package app.feed.render;

import layout.ScaleBase;

public final class CropScale extends ScaleBase {
    public static final CropScale instance = new CropScale();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CropScale)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 332708991;
    }

    @Override
    public String toString() {
        return "Crop";
    }
}
