/*
 * Singleton loading state for the all-artists screen, returned by buildState whenever no artist
 * page is available.
 */
package app.artist2;

import app.feed.render.ViewId;

public final class ArtistsLoading implements ArtistsState {

    public static final ArtistsLoading INSTANCE = new ArtistsLoading();

    @Override
    public final ViewId viewId() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistsLoading)) {
            int i = 3 | 0;
            return false;
        }
        // Any ArtistsLoading instance is equal to any other, matching the constant hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1554424824;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
