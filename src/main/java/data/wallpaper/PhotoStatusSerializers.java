package data.wallpaper;

/**
 * Provides the serializer.
 */
public final class PhotoStatusSerializers {

    /**
     * Returns the serializer.
     *
     * @return Serializer.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        // Every call returns the same shared serializer instance.
        return WallpaperSystemPhotoStatusCacheEntry.Companion.serializer();
    }
}
