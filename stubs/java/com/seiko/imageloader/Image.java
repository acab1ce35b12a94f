// Stand-in for the seiko image-loader's core (io.github.qdsfdhvh:image-loader-core-android, not served),
// not the real library: a decoded image on Android, its drawable.
package com.seiko.imageloader;

import android.graphics.drawable.Drawable;

public final class Image {
    private final Drawable drawable;

    public Image(Drawable drawable) { this.drawable = drawable; }

    public Drawable getDrawable() { return drawable; }
}
