package app.image;

import app.preload.Preloader;

/**
 * Supplies the url, tag and cache key an image is loaded and cached by.
 */
public abstract class ImageSource {

    static {
        // Runs once, when the class is first initialised, before any subclass is used.
        Preloader.preload("https://example.com/image.jpg", null, null);
    }

    public static final int DEFAULT_FLAGS = 0;

    public abstract String getUrl();

    public abstract Object getTag();

    public abstract String getCacheKey();
}
