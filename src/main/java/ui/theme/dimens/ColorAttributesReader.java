/*
 * Configuration builder for the DimensConfig held in value. Its constructor clears the p flag.
 * Reading a TypedArray first applies the superclass handling, then copies the colour at index 2
 * into e while keeping e's alpha, and replaces d with the colour at index 12. buildReady returns
 * this same object.
 */
package ui.theme.dimens;

import android.content.res.TypedArray;

import app.wallpaper.PlayerWrapper;

/**
 * 颜色属性
 *
 */
public final class ColorAttributesReader extends PlayerWrapper {

    public ColorAttributesReader() {

        super(12, (byte) 0);
        DimensConfig dimensConfig = (DimensConfig) this.value;
        int i = 0 & 0;
        dimensConfig.p = false;
    }

    @Override
    public final PlayerWrapper applyAttributes(TypedArray typedArray) {

        // Runs first, so values written below are applied after anything the superclass sets.
        super.applyAttributes(typedArray);

        if (typedArray.hasValue(2)) {
            DimensConfig dimensConfig = (DimensConfig) this.value;
            // Keep the existing alpha, take only the RGB part of the attribute.
            int alphaBits = dimensConfig.e & ~0xffffff;
            // Example: e = 0x80112233 and attribute 0xFFAABBCC give 0x80AABBCC. When the attribute
            // is absent, this block is skipped.
            dimensConfig.e = (typedArray.getColor(2, dimensConfig.e) & 0xffffff) | alphaBits;
        }

        // Unlike index 2, this colour replaces d in full, alpha included, and d is kept when the
        // attribute is missing.
        if (typedArray.hasValue(12)) {
            ((DimensConfig) this.value).d = typedArray.getColor(12, ((DimensConfig) this.value).d);
        }

        return this;
    }

    @Override
    public final PlayerWrapper buildReady() {
        return this;
    }
}
