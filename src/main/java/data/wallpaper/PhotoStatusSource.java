package data.wallpaper;

import kotlinx.coroutines.flow.Flow;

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
    public abstract Flow<java.util.List<WallpaperSystemPhotoStatusCacheEntry>> getAll();
}
