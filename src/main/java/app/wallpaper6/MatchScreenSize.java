/*
 * Singleton resolution with the tag "resScreenMatch". Every MatchScreenSize instance compares
 * equal, hashes to a fixed constant and prints its class name.
 */
package app.wallpaper6;

/**
 * 匹配屏幕尺寸
 *
 */
public final class MatchScreenSize extends VideoResolution {

    public static final MatchScreenSize INSTANCE = new MatchScreenSize("resScreenMatch");

    public MatchScreenSize(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The tag string is not compared, so two instances with different values are still equal.
        if (!(o instanceof MatchScreenSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -101498748;
    }

    @Override
    public final String toString() {
        return "MatchScreenSize";
    }
}
