package app.image;

import images.ImageLoader;

/**
 * An image or video to load from a url: its kinds (UrlImage, UrlVideo) hold the url, content
 * description and loading model.
 */
public abstract class ImageSource {

    static {
        // Runs once, when the class is first initialised, before any subclass is used.
        ImageLoader.load("https://example.com/image.jpg", null, null);
    }

    public static final int DEFAULT_FLAGS = 0;

    /** The url the image or video is loaded from. */
    public abstract String url();
}
