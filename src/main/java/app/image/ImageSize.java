/*
 * A serializable width and height pair that also carries a lazily built coil Size with both
 * dimensions in pixels. Equality, hashing and toString use only width and height. The lazy Size is
 * built by SizeSpecFactory on first access.
 */
package app.image;

import app.fontsize.TextHelpers;
import kotlin.Lazy;
import kotlinx.serialization.Serializable;

@Serializable
public final class ImageSize {
    public static final ImageSizeCompanion Companion = new ImageSizeCompanion();

    public final int width;
    public final int height;
    public final Lazy sizeSpecLazy;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.sizeSpecLazy = kotlin.LazyKt.lazy(new SizeSpecFactory(this, 1));
    }

    /**
     * Constructor used during deserialization. seen0 has to contain both bits of mask 3, so a
     * seen0 of 1 or 2 throws a missing-field exception.
     */
    public ImageSize(int seen0, int width, int height) {
        if ((seen0 & 3) != 3) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen0, 3, ImageSizeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.width = width;
        this.height = height;
        this.sizeSpecLazy = kotlin.LazyKt.lazy(new SizeSpecFactory(this, 0));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageSize)) return false;
        ImageSize that = (ImageSize) other;
        return this.width == that.width && this.height == that.height;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. For a 2 by 3 size the hash is 2*31+3 = 65.
        return Integer.hashCode(width) * 31 + Integer.hashCode(height);
    }

    @Override
    public String toString() {
        return TextHelpers.appendIntString(new StringBuilder("ImageSize(width=").append(width).append(", height="), height, ")");
    }
}
