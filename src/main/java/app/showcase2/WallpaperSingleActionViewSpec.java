/*
 * Value type pairing a height with a horizontal padding; equality, hashing and the text form cover
 * both floats.
 */
package app.showcase2;

import app.feed.render.ViewSpec;

public final class WallpaperSingleActionViewSpec implements ViewSpec {
    public final float height;
    public final float horizontalPadding;

    public WallpaperSingleActionViewSpec(float f, float horizontalPadding) {
        this.height = f;
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperSingleActionViewSpec)) {
            return false;
        }
        WallpaperSingleActionViewSpec wallpaperSingleActionViewSpec = (WallpaperSingleActionViewSpec) obj;
        // Float.compare makes NaN match NaN and tells 0.0 apart from -0.0, which matches the hash
        // below.
        if (Float.compare(this.height, wallpaperSingleActionViewSpec.height) != 0 || Float.compare(this.horizontalPadding, wallpaperSingleActionViewSpec.horizontalPadding) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Int overflow wraps silently: a height of 1.0 hashes to 1065353216, and multiplying by 31
        // wraps to -1333788672 before the padding hash is added.
        return (Float.hashCode(this.height) * 31) + Float.hashCode(this.horizontalPadding);
    }

    @Override
    public final String toString() {
        // NaN prints as Dp.Unspecified; height 48 and padding 16 give
        // WallpaperSingleActionViewSpec(height=48.0.dp, horizontalPadding=16.0.dp).
        String float2 = (Float.isNaN(this.height) ? "Dp.Unspecified" : this.height + ".dp");
        String float3 = (Float.isNaN(this.horizontalPadding) ? "Dp.Unspecified" : this.horizontalPadding + ".dp");
        StringBuilder stringBuilder = new StringBuilder("WallpaperSingleActionViewSpec(height=");
        stringBuilder.append(float2);
        stringBuilder.append(", horizontalPadding=");
        stringBuilder.append(float3);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
