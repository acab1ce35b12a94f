/*
 * Holds a decoded image as packed pixels plus width and height, compared by content: equals checks
 * the arrays element by element along with both sizes, and hashCode mixes the same three values.
 */
package imagehash;

import java.util.Arrays;

import strings.StringBuilders;
import app.fontsize.TextHelpers;

public final class DecodedImageHash {
    public final int[] intArray;
    public final int width;
    public final int height;

    public DecodedImageHash(int[] iArr, int i, int i2) {
        // The array is kept as passed, not copied, so later writes by the caller change this value
        // and its hash.
        this.intArray = iArr;
        this.width = i;
        this.height = i2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DecodedImageHash.class != obj.getClass()) {
            return false;
        }
        DecodedImageHash decodedImageHash = (DecodedImageHash) obj;
        if (Arrays.equals(this.intArray, decodedImageHash.intArray) && this.width == decodedImageHash.width && this.height == decodedImageHash.height) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return (((Arrays.hashCode(this.intArray) * 31) + this.width) * 31) + this.height;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints every pixel, so the string for a large image is long.
        return TextHelpers.appendIntString(StringBuilders.of("ImageHashDecoded(intArray=", Arrays.toString(this.intArray), ", width=").append(this.width).append(", height="), this.height, ")");
    }
}
