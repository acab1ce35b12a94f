/*
 * Value type for a wallpaper card with a footer. It carries the image spec, image role, shape and
 * footer height given by the caller, and sets the footer padding and like-button size itself.
 * Equality and hashing cover all six fields in declaration order, and the three getters implement
 * the abstract accessors of WallpaperViewSpec.
 */
package app.showcase2;

import hashing.HashCombiner;
import image.ImageViewSpec;
import layout.Insets;
import shape.SingleShape;
import app.imagerole.ImageRole;

public final class WithFooterViewSpec extends WallpaperViewSpec {
    public final ImageViewSpec imageViewSpec;
    public final ImageRole sizedImage;
    public final SingleShape shapeSpec;
    public final float footerHeight;
    public final Insets footerContentPadding;
    public final float likeButtonSize;

    public WithFooterViewSpec(ImageViewSpec imageViewSpec, ImageRole sizedImage, SingleShape singleShape, float f) {
        super();
        // The footer padding is always Insets(8, 8, 0, 8) and the like button always 36, so two
        // instances can differ only in the four constructor arguments.
        Insets create = new Insets(8, 8, 0, 8);
        this.imageViewSpec = imageViewSpec;
        this.sizedImage = sizedImage;
        this.shapeSpec = singleShape;
        this.footerHeight = f;
        this.footerContentPadding = create;
        this.likeButtonSize = 36.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithFooterViewSpec)) {
            return false;
        }
        WithFooterViewSpec withFooterViewSpec = (WithFooterViewSpec) obj;
        if (!this.imageViewSpec.equals(withFooterViewSpec.imageViewSpec)) {
            return false;
        }
        // The image role is compared by reference rather than with equals, so only the very same
        // instance matches.
        if (this.sizedImage != withFooterViewSpec.sizedImage) {
            return false;
        }
        if (!this.shapeSpec.equals(withFooterViewSpec.shapeSpec)) {
            return false;
        }
        if (Float.compare(this.footerHeight, withFooterViewSpec.footerHeight) != 0) {
            return false;
        }
        if (!this.footerContentPadding.equals(withFooterViewSpec.footerContentPadding)) {
            return false;
        }
        if (Float.compare(this.likeButtonSize, withFooterViewSpec.likeButtonSize) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor does not check for null, so a null imageViewSpec, sizedImage or
        // shapeSpec makes this call throw NullPointerException. equals likewise throws when this
        // instance holds a null imageViewSpec or shapeSpec.
        int hash = this.imageViewSpec.hashCode() * 31;
        hash = (this.sizedImage.hashCode() + hash) * 31;
        hash = (this.shapeSpec.hashCode() + hash) * 31;
        // The footer height goes through HashCombiner.combine with the running hash and 31,
        // instead of the inline add-and-multiply used for the other fields.
        hash = HashCombiner.combine(this.footerHeight, hash, 31);
        hash = (this.footerContentPadding.hashCode() + hash) * 31;
        return Float.hashCode(this.likeButtonSize) + hash;
    }

    @Override
    public final String toString() {
        // A NaN footer height prints as Dp.Unspecified, and the fixed like button always prints as
        // 36.0.dp.
        String float2 = (Float.isNaN(this.footerHeight) ? "Dp.Unspecified" : this.footerHeight + ".dp");
        String float3 = (Float.isNaN(this.likeButtonSize) ? "Dp.Unspecified" : this.likeButtonSize + ".dp");
        return "WithFooter(imageViewSpec=" + this.imageViewSpec + ", sizedImage=" + this.sizedImage + ", shapeSpec=" + this.shapeSpec + ", footerHeight=" + float2 + ", footerContentPadding=" + this.footerContentPadding + ", likeButtonSize=" + float3 + ")";
    }

    @Override
    public final ImageViewSpec getIs() {
        return this.imageViewSpec;
    }

    @Override
    public final SingleShape getSs() {
        return this.shapeSpec;
    }

    @Override
    public final ImageRole getSizedImage() {
        return this.sizedImage;
    }
}
