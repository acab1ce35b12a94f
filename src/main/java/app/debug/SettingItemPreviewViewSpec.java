/*
 * Value type holding a width and a height in dp, with equality, hashing and text all based on the
 * two floats.
 */
package app.debug;

import app.feed.render.ViewSpec;
import app.fontsize.TextHelpers;


public final class SettingItemPreviewViewSpec implements ViewSpec {
    public final float width;

    public final float height;

    public SettingItemPreviewViewSpec(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SettingItemPreviewViewSpec)) {
            return false;
        }

        SettingItemPreviewViewSpec spec = (SettingItemPreviewViewSpec) other;

        // The comparison is Dp equality (Float.compare) instead of ==, so NaN equals NaN.
        if (Float.compare(width, spec.width) != 0) {
            return false;
        }

        if (Float.compare(height, spec.height) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int widthHash = Float.hashCode(width);

        // Combines the two as hash(width) * 31 + hash(height), so swapping width and height
        // usually gives a different hash. Float.hashCode agrees with Float.compare, so equal
        // specs, including the NaN and -0.0 cases, always get equal hashes.
        return Float.hashCode(height) + widthHash * 31;
    }

    @Override
    public final String toString() {
        // A width of 24 prints as "24.0.dp"; NaN prints as "Dp.Unspecified".
        String widthText = (Float.isNaN(width) ? "Dp.Unspecified" : width + ".dp");

        String heightText = (Float.isNaN(height) ? "Dp.Unspecified" : height + ".dp");

        return TextHelpers.concat5(
                "SettingItemPreviewViewSpec(width=", widthText, ", height=", heightText, ")");
    }
}
