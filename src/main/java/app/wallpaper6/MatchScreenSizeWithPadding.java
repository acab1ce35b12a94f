/*
 * Singleton resolution with the tag "resScreenMatchWithPadding". Equality is decided by class
 * alone, and hashCode and toString return fixed values independent of the stored tag.
 */
package app.wallpaper6;

/**
 * 匹配屏幕尺寸并填充
 *
 */
public final class MatchScreenSizeWithPadding extends VideoResolution {

    public static final MatchScreenSizeWithPadding INSTANCE = new MatchScreenSizeWithPadding("resScreenMatchWithPadding");

    public MatchScreenSizeWithPadding(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any other MatchScreenSizeWithPadding is equal to this one, even if built with a
        // different string.
        if (!(o instanceof MatchScreenSizeWithPadding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 580617543;
    }

    @Override
    public final String toString() {
        return "MatchScreenSizeWithPadding";
    }
}
