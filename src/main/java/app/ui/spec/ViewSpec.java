/*
 * Pair of width and height floats with value equality. Equality uses Float.compare, so two NaN
 * sizes are equal while 0.0 and -0.0 differ, which matches Float.hashCode. toString renders NaN as
 * Dp.Unspecified and any other value with a .dp suffix.
 */
package app.ui.spec;

import app.fontsize.TextHelpers;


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
        if (Float.compare(this.width, that.width) != 0) {
            return false;
        }
        if (Float.compare(this.height, that.height) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines width hash times 31 plus height hash, so swapping width and height usually
        // changes the result.
        int i = Float.hashCode(this.width) * 31;
        return Float.hashCode(this.height) + i;
    }

    @Override
    public final String toString() {
        return TextHelpers.concat("SignInButtonViewSpec(width=", (Float.isNaN(this.width) ? "Dp.Unspecified" : this.width + ".dp"), ", height=", (Float.isNaN(this.height) ? "Dp.Unspecified" : this.height + ".dp"), ")");
    }
}
