package imagehash;

import resource.ImageHashSource;

/**
 * Turns a hash source into a decode result for the requested width and height.
 */
public interface ImageDecoder {
    Object decode(ImageHashSource imageHashSource, int i, int i2);
}
