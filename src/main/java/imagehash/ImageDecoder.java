/*
 * Contract for turning an ImageHash into a decode result at a requested i by i2 size.
 */
package imagehash;

import action.resource.ImageHash;

public interface ImageDecoder {
    Object decode(ImageHash imageHashSource, int i, int i2);
}
