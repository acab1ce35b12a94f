/*
 * Singleton strings file bound to strings_hi.json; the path goes to StringsFile, whose toResource
 * wraps it in a file resource.
 */
package app.panels;

public final class HindiStrings extends StringsFile {
    public static final HindiStrings hindi;
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HindiStrings)) {
            return false;
        }
        // All instances are equal regardless of path.
        return true;
    }
    public final int hashCode() {
        return -2027934135;
    }
    public final String toString() {
        return "StringsHi";
    }
    public HindiStrings(final String s) {
        super(s);
    }
    static {
        hindi = new HindiStrings("strings_hi.json");
    }
}
