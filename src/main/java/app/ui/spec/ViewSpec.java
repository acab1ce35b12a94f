package app.ui.spec;

import app.fontsize.TextHelpers;

import spacing.MarqueeSpacing;

/**
 * Holds a width and height, and two specs are equal when both dimensions compare equal.
 */
public final class ViewSpec {
    public final float width;
    public final float height;

    public ViewSpec(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewSpec)) {
            return false;
        }
        ViewSpec that = (ViewSpec) obj;
        // The floats are compared through MarqueeSpacing.areEqual rather than ==, and hashCode
        // must stay consistent with that check.
        if (!MarqueeSpacing.areEqual(this.width, that.width)) {
            return false;
        }
        if (!MarqueeSpacing.areEqual(this.height, that.height)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two dimensions as width hash times 31 plus height hash.
        int i = Float.hashCode(this.width) * 31;
        return Float.hashCode(this.height) + i;
    }

    @Override
    public final String toString() {
        // The label printed is SignInButtonViewSpec, not the class name.
        return TextHelpers.concat("SignInButtonViewSpec(width=", MarqueeSpacing.format(this.width), ", height=", MarqueeSpacing.format(this.height), ")");
    }
}
