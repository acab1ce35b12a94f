/*
 * Singleton video resolution carrying the tag "resfull". Equality depends only on the class, and
 * the hash and text form are fixed.
 */
package app.wallpaper6;

/**
 * 全分辨率
 *
 */
public final class FullResolution extends VideoResolution {

    public static final FullResolution INSTANCE = new FullResolution("resfull");

    public FullResolution(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any FullResolution counts as equal, including one made through the public constructor
        // with a different tag string.
        if (!(o instanceof FullResolution)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 688160777;
    }

    @Override
    public final String toString() {
        return "FullResolution";
    }
}
