package imagecache;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

/**
 * Cache entry holding a decoded bitmap softly, so the memory can be reclaimed under pressure; a
 * cleared entry reads as a miss.
 */
public final class CachedBitmap {
    public final SoftReference<Bitmap> reference;

    public CachedBitmap(Bitmap bitmap) {
        this.reference = new SoftReference<>(bitmap);
    }
}
