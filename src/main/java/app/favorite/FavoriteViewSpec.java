package app.favorite;

import app.feed.render.ViewSpec;

import app.fontsize.TextHelpers;

import app.units.MarqueeSpacing;

/**
 * Size spec for the favorite view; DEFAULT_SIZE is 40.
 */
public final class FavoriteViewSpec implements ViewSpec {
    public static final FavoriteViewSpec DEFAULT_SIZE = new FavoriteViewSpec(40.0f);
    public final float size;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Sizes are compared with MarqueeSpacing.isEqual rather than ==, while hashCode uses the
        // raw float.
        return (other instanceof FavoriteViewSpec) && MarqueeSpacing.isEqual(this.size, ((FavoriteViewSpec) other).size);
    }

    public int hashCode() {
        return Float.hashCode(this.size);
    }

    public String toString() {
        // Size text is formatted by MarqueeSpacing, not by Float.toString.
        return TextHelpers.concat3("FavoriteViewSpec(size=", MarqueeSpacing.formatSize(this.size), ")");
    }

    public FavoriteViewSpec(float f) {
        this.size = f;
    }
}
