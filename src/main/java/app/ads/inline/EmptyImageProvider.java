/*
 * ImageProvider that yields no session for any key, always returning null.
 */
package app.ads.inline;

import app.ads.inline2.AdSession;

public final class EmptyImageProvider implements ImageProvider {
    public EmptyImageProvider() {
    }

    public final AdSession provideImage(int i) {
        return null;
    }
}
