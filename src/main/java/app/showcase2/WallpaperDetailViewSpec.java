/*
 * Value type for the layout sizes of a wallpaper detail block: an overall height plus the height,
 * image size and vertical spacing of its items. Equality, hashing and the text form all cover the
 * four floats in the same order, so two specs are equal exactly when all four values match under
 * Float.compare.
 */
package app.showcase2;

import app.fontsize.TextHelpers;
import strings.StringBuilders;

public final class WallpaperDetailViewSpec {
    /**
     * The int literals widen to floats, giving height 100, item height 28, image size 24 and
     * spacer height 8.
     */
    public static final WallpaperDetailViewSpec DEFAULT = new WallpaperDetailViewSpec(
        100, 28, 24, 8
    );
    public final float height;
    public final float itemHeight;
    public final float itemImageSize;
    public final float itemVerticalSpacerHeight;

    public WallpaperDetailViewSpec(float f, float itemHeight, float itemImageSize, float itemVerticalSpacerHeight) {
        this.height = f;
        this.itemHeight = itemHeight;
        this.itemImageSize = itemImageSize;
        this.itemVerticalSpacerHeight = itemVerticalSpacerHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperDetailViewSpec)) {
            return false;
        }
        WallpaperDetailViewSpec wallpaperDetailViewSpec = (WallpaperDetailViewSpec) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps equals
        // consistent with the Float.hashCode values used in hashCode.
        if (Float.compare(this.height, wallpaperDetailViewSpec.height) != 0 || Float.compare(this.itemHeight, wallpaperDetailViewSpec.itemHeight) != 0 || Float.compare(this.itemImageSize, wallpaperDetailViewSpec.itemImageSize) != 0 || Float.compare(this.itemVerticalSpacerHeight, wallpaperDetailViewSpec.itemVerticalSpacerHeight) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains hashes with multiplier 31 in field order: each step adds the float hash and
        // multiplies again. The last field is added without a further multiply.
        int hash = Float.hashCode(this.height) * 31;
        hash = (hash + Float.hashCode(this.itemHeight)) * 31;
        hash = (hash + Float.hashCode(this.itemImageSize)) * 31;
        return Float.hashCode(this.itemVerticalSpacerHeight) + hash;
    }

    @Override
    public final String toString() {
        // Each NaN field prints as Dp.Unspecified and every other field as its value plus .dp, so
        // the height piece for DEFAULT is 100.0.dp. The pieces follow field order.
        return TextHelpers.appendStrings(StringBuilders.of("WallpaperDetailViewSpec(height=", (Float.isNaN(this.height) ? "Dp.Unspecified" : this.height + ".dp"), ", itemHeight=", (Float.isNaN(this.itemHeight) ? "Dp.Unspecified" : this.itemHeight + ".dp"), ", itemImageSize="), (Float.isNaN(this.itemImageSize) ? "Dp.Unspecified" : this.itemImageSize + ".dp"), ", itemVerticalSpacerHeight=", (Float.isNaN(this.itemVerticalSpacerHeight) ? "Dp.Unspecified" : this.itemVerticalSpacerHeight + ".dp"), ")");
    }
}
