package data.wallpaper;

import app.flow12.i_2;

/**
 * Changes to photo status(s) sink.
 */
public interface PhotoStatusSource {

    /**
     * Stores a photo status cache entry.
     *
     * @param entry Entry to store.
     */
    public abstract void update(final WallpaperSystemPhotoStatusCacheEntry entry);

    /**
     * All stored photo statuses.
     */
    public abstract i_2 getAll();
}
