package units;

import app.fontsize.TextHelpers;

/**
 * Wraps a packed long color; equality is delegated rather than a raw long comparison.
 */
public final class ColorOptional {
    public final long value;

    public ColorOptional(long value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorOptional)) {
            return false;
        }
        long other = ((ColorOptional) obj).value;
        int stable = T.a_2.j;
        // Equality goes through xh.w_2.a, while hashCode hashes the raw long; keep both consistent
        // if either changes.
        return xh.w_2.a(this.value, other);
    }

    public final int hashCode() {
        int stable = T.a_2.j;
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return TextHelpers.concat("ColorOptional(color=", T.a_2.f(this.value), ")");
    }
}
