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
    public final yj.a_2 serializer() {
        // Every call returns the same shared serializer instance.
        return WallpaperStatusCacheEntrySerializer.INSTANCE;
    }
}
