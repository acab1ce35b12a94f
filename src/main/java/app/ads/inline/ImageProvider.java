package app.ads.inline;

import app.ads.inline2.ImageResult;

/**
 * Maps an integer key to an ImageResult, which may be null.
 */
public interface ImageProvider {
    ImageResult provideImage(int i);
}
