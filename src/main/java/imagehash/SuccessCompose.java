/*
 * Successful DecodeResult wrapping an ImageBitmap; equality, hashing and the string form all defer
 * to that bitmap.
 */
package imagehash;

import androidx.compose.ui.graphics.ImageBitmap;

public final class SuccessCompose extends DecodeResult {
    public final ImageBitmap imageBitmap;

    public SuccessCompose(ImageBitmap imageBitmap) {
        // The bitmap must be non-null, since equals and hashCode call methods on it without a
        // check.
        this.imageBitmap = imageBitmap;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessCompose)) {
            return false;
        }
        if (!this.imageBitmap.equals(((SuccessCompose) obj).imageBitmap)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.imageBitmap.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SuccessCompose(imageBitmap=" + this.imageBitmap + ")";
    }
}
