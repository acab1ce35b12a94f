/*
 * Singleton resolution with the tag "resSD". All StandardResolution instances are equal regardless
 * of tag, with a constant hash and a fixed string form.
 */
package app.wallpaper6;

/**
 * 标准分辨率
 *
 */
public final class StandardResolution extends VideoResolution {

    public static final StandardResolution INSTANCE = new StandardResolution("resSD");

    public StandardResolution(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the class is checked. The value field plays no part in equality.
        if (!(o instanceof StandardResolution)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 935146423;
    }

    @Override
    public final String toString() {
        return "StandardResolution";
    }
}
