/*
 * Singleton strings file for strings_pt.json; the constructor hands the path to StringsFile, which
 * turns it into a file resource on request.
 */
package app.panels;

public final class PortugueseStrings extends StringsFile {
    public static final PortugueseStrings portuguese;
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PortugueseStrings)) {
            return false;
        }
        // Equality ignores path, so instances built with different files still compare equal.
        return true;
    }
    public final int hashCode() {
        return -2027933876;
    }
    public final String toString() {
        return "StringsPt";
    }
    public PortugueseStrings(final String s) {
        super(s);
    }
    static {
        portuguese = new PortugueseStrings("strings_pt.json");
    }
}
