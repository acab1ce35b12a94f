/*
 * Value wrapper around a dp float. Equality and hash follow Float.compare and Float.hashCode, and
 * the text shows NaN as Dp.Unspecified.
 */
package units;

import app.fontsize.TextHelpers;

public final class DpOptional {
    public final float dp;

    public DpOptional(float dp) {
        this.dp = dp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DpOptional)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, so two unspecified values
        // match.
        return Float.compare(this.dp, ((DpOptional) obj).dp) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.dp);
    }

    public final String toString() {
        // For example, 4f gives the middle part 4.0.dp.
        return TextHelpers.concat("DpOptional(dp=", (Float.isNaN(this.dp) ? "Dp.Unspecified" : this.dp + ".dp"), ")");
    }
}
