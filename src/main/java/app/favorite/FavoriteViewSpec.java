/*
 * Value object for one size in dp, with 40 as the shared default. Equality and hash depend only on
 * that float. toString prints it as "N.dp", or as Dp.Unspecified when the size is NaN.
 */
package app.favorite;

import app.feed.render.ViewSpec;

import app.fontsize.TextHelpers;


public final class FavoriteViewSpec implements ViewSpec {
    public static final FavoriteViewSpec DEFAULT_SIZE = new FavoriteViewSpec(40.0f);
    public final float size;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, which matches
        // Float.hashCode; == would not.
        return (other instanceof FavoriteViewSpec) && Float.compare(this.size, ((FavoriteViewSpec) other).size) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.size);
    }

    public String toString() {
        return TextHelpers.concat3("FavoriteViewSpec(size=", (Float.isNaN(this.size) ? "Dp.Unspecified" : this.size + ".dp"), ")");
    }

    public FavoriteViewSpec(float f) {
        this.size = f;
    }
}
