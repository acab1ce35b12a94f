package app.ads.inline;

import app.ads.inline2.AdSession;

/**
 * Maps an integer key to an AdSession, which may be null.
 */
public interface ImageProvider {
    AdSession provideImage(int i);
}
