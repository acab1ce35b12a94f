/*
 * Immutable value holding a packed tint color, a blur radius and a noise factor, with value
 * equality and a HazeStyle-formatted toString. The bitmask constructor fills defaults and always
 * sets the noise factor to -1. Equality compares the tint as raw long bits and the two floats with
 * Float.compare, so two NaN radii count as equal.
 */
package haze;

import androidx.compose.ui.graphics.Color;

import app.theme.ColorText;


public final class CollectionsRequest {
    public final long tint;
    public final float blurRadius;
    public final float noiseFactor;

    static {
        // Defaults 7 sets both bit 1 and bit 2, so this instance gets the unspecified tint and a
        // NaN radius, and it is not stored.
        new CollectionsRequest(0L, 0.0f, 7);
    }

    public CollectionsRequest(float blurRadius, float noiseFactor, long tint) {
        this.tint = tint;
        this.blurRadius = blurRadius;
        this.noiseFactor = noiseFactor;
    }

    // Bit 1 of defaults selects the unspecified tint, bit 2 a NaN blur radius.
    public CollectionsRequest(long tint, float blurRadius, int defaults) {
        // Noise factor is always -1 here. Example: with defaults 3 the radius becomes NaN and the
        // tint becomes HazeValues.unspecifiedColor().
        this((defaults & 2) != 0 ? Float.NaN : blurRadius, -1.0f, (defaults & 1) != 0 ? HazeValues.unspecifiedColor() : tint);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectionsRequest)) {
            return false;
        }
        CollectionsRequest collectionsRequest = (CollectionsRequest) obj;
        Color.Companion.getClass();
        if (this.tint != collectionsRequest.tint) {
            return false;
        }
        if (Float.compare(this.blurRadius, collectionsRequest.blurRadius) == 0) {
            return Float.compare(this.noiseFactor, collectionsRequest.noiseFactor) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Color.Companion.getClass();
        // Combines tint, then radius, then noise with multiplier 31, using the same fields that
        // equals compares.
        return Float.hashCode(this.noiseFactor) + (Float.hashCode(this.blurRadius) + Long.hashCode(this.tint) * 31) * 31;
    }

    @Override
    public final String toString() {
        // A NaN radius prints as Dp.Unspecified, and any other radius prints with a .dp suffix,
        // for example 20.0 prints as 20.0.dp.
        return new StringBuilder("HazeStyle(tint=").append(ColorText.describeColor(this.tint)).append(", blurRadius=").append((Float.isNaN(this.blurRadius) ? "Dp.Unspecified" : this.blurRadius + ".dp")).append(", noiseFactor=").append(this.noiseFactor)
                .append(")").toString();
    }
}
