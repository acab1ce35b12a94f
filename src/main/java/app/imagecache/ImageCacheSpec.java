/*
 * Pairs a Coil memory cache policy with a disk cache policy and compares them by value. Two
 * presets, ENABLED and DISABLED, are provided.
 */
package app.imagecache;

import coil.request.CachePolicy;

public final class ImageCacheSpec {
    public static final ImageCacheSpec ENABLED;
    public static final ImageCacheSpec DISABLED;

    static {
        // DISABLED turns memory caching off but sets disk to WRITE_ONLY, so results are still
        // written to disk but not read from it.
        DISABLED = new ImageCacheSpec(CachePolicy.DISABLED, CachePolicy.WRITE_ONLY);
        ENABLED = new ImageCacheSpec(CachePolicy.ENABLED, CachePolicy.ENABLED);
    }

    public final CachePolicy diskCachePolicy;
    public final CachePolicy memoryCachePolicy;


    /**
     * Parameters are memory then disk, the reverse of the field declarations; both presets rely on
     * this order.
     */
    public ImageCacheSpec(CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy) {
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ImageCacheSpec)) {
            return false;
        } else {
            ImageCacheSpec imageCacheSpec = (ImageCacheSpec)object;
            // The policies are enum constants, so identity comparison is enough.
            return this.memoryCachePolicy == imageCacheSpec.memoryCachePolicy && this.diskCachePolicy == imageCacheSpec.diskCachePolicy;
        }
    }

    @Override
    public final int hashCode() {
        // The memory policy's hash is weighted by 31 and the disk policy's hash is added.
        return this.diskCachePolicy.hashCode() + (this.memoryCachePolicy.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ImageCacheSpec(memoryCachePolicy=" + this.memoryCachePolicy + ", diskCachePolicy=" + this.diskCachePolicy + ")";
    }
}
