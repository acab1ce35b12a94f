package imagehash;

/**
 * Computes the compact hash of an image (the counterpart of the ImageDecoder that turns a hash back
 * into a bitmap); handed to the bitmap cache app.bitmapcache.ValueMap.
 */
public interface ImageHasher {
}
