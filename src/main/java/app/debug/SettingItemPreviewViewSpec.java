package app.debug;

import app.feed.render.ViewSpec;
import app.fontsize.TextHelpers;

import i9.e_2;

/**
 * Value type for preview dimensions. Equality and the text form are based only on width and
 * height.
 */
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

        // The comparison uses e_2.a instead of ==, so equality follows that helper's rules.
        if (!e_2.a(width, spec.width)) {
            return false;
        }

        if (!e_2.a(height, spec.height)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int widthHash = Float.hashCode(width);

        // Combines the two hashes in the usual 31-multiplier style. For example, with a width hash
        // of 2 and a height hash of 5, the result is 5 + 62 = 67.
        return Float.hashCode(height) + widthHash * 31;
    }

    @Override
    public final String toString() {
        String widthText = e_2.e(width);

        String heightText = e_2.e(height);

        return TextHelpers.concat5(
                "SettingItemPreviewViewSpec(width=", widthText, ", height=", heightText, ")");
    }
}
